/*
 * Holds one shared object with the login state, the signed-in user's data and the home screen's
 * loaded sections, each behind a plain getter and setter. Every caller of getInstance reads and
 * writes the same object, so a value one screen sets is what the next screen reads. Setters store
 * the reference they are given, with no copy and no check, so a list changed later by its caller
 * changes here too. The section fields have no initializer and stay null until something sets
 * them; only user starts non-null.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.module.network.gson.MainDataV4_ArtistColor;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Brand;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Cast;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainBanner;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Notice;
import com.alvobex.colortailor.module.network.gson.MainDataV4_ProjectBanner;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyHotProduct;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyLipsCategory;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;
import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.module.network.gson.WeeklyBrandV4Object;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;

import java.util.List;

/**
 * Process-wide session: the signed-in user and the main screen's data that the splash loads.
 */
public class UserSession {
    /**
     * Created when the class loads, so getInstance never returns null and needs no lazy setup.
     */
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * False until setLogin(true); WithdrawSuccessConfirmListener and TestApp set it back to false.
     */
    private boolean login;
    private LogInV4_Data user = new LogInV4_Data(); // empty while logged out, so screens can read its fields
    private boolean pushDirectGaShow;
    private boolean pushMainGaShow;
    private String loginProductCode;

    /**
     * Home screen sections: each stays null until its setter runs, so a reader has to handle null,
     * for example when the splash has not loaded that section.
     */
    private List<MainDataV4_MainBanner> homeTopBanners;
    private MainDataV4_ArtistColor artistColor;
    private List<MainDataV4_WeeklyLipsCategory> hotLipTags;
    private MainDataV4_WeeklyHotProduct weeklyNewProduct;
    private List<MainDataV4_WeeklyReview> weeklyReview;
    private MainDataV4_ProjectBanner projectBanner;
    private List<MainDataV4_Brand> brands;
    private List<MainDataV4_Cast> cast;
    private List<MainDataV4_Event> events;
    private List<MainDataV4_Notice> notices;
    private List<MainDataV4_MainLabel> mainLabel;
    private WeeklyHotLipV4Object weeklyHotLip;
    private NewLinesV4Object newLines;
    private WeeklyBrandV4Object weeklyBrands;

    public boolean isLogin() { return login; }
    /** The edited profile picture (JPEG) that ProfilePictureEditActivity leaves for MyActivity's upload. */
    private byte[] profileImageByteArray;
    /**
     * Returns the stored array itself, so a change made by one reader is seen by later readers.
     */
    public byte[] getProfileImageByteArray() { return profileImageByteArray; }
    public void setProfileImageByteArray(byte[] bytes) { profileImageByteArray = bytes; }
    public void setLogin(boolean login) { this.login = login; }
    public LogInV4_Data getUser() { return user; }
    /**
     * Passing null replaces the empty default, after which getUser() returns null; TestApp
     * restores a fresh LogInV4_Data instead.
     */
    public void setUser(LogInV4_Data user) { this.user = user; }
    public boolean isPushDirectGaShow() { return pushDirectGaShow; }
    public void setPushDirectGaShow(boolean show) { pushDirectGaShow = show; }
    /**
     * Writes the same field as setPushDirectGaShow, so either call changes what isPushDirectGaShow
     * returns.
     */
    public void setDirectGaShow(boolean show) { pushDirectGaShow = show; }
    public boolean isPushMainGaShow() { return pushMainGaShow; }
    public void setPushMainGaShow(boolean show) { pushMainGaShow = show; }
    public void setLoginProductCode(String code) { loginProductCode = code; }

    public List<MainDataV4_MainBanner> getHomeTopBanners() { return homeTopBanners; }
    public void setHomeTopBanners(List<MainDataV4_MainBanner> v) { homeTopBanners = v; }
    public MainDataV4_ArtistColor getArtistColor() { return artistColor; }
    public void setArtistColor(MainDataV4_ArtistColor v) { artistColor = v; }
    public List<MainDataV4_WeeklyLipsCategory> getHotLipTags() { return hotLipTags; }
    /**
     * Stores into hotLipTags, which getHotLipTags returns; the setter and getter names differ.
     */
    public void setWeeklyHotLipTags(List<MainDataV4_WeeklyLipsCategory> v) { hotLipTags = v; }
    public MainDataV4_WeeklyHotProduct getWeeklyNewProduct() { return weeklyNewProduct; }
    public void setWeeklyNewProduct(MainDataV4_WeeklyHotProduct v) { weeklyNewProduct = v; }
    public List<MainDataV4_WeeklyReview> getWeeklyReview() { return weeklyReview; }
    public void setWeeklyReview(List<MainDataV4_WeeklyReview> v) { weeklyReview = v; }
    public MainDataV4_ProjectBanner getProjectBanner() { return projectBanner; }
    public void setProjectBanner(MainDataV4_ProjectBanner v) { projectBanner = v; }
    public List<MainDataV4_Brand> getBrands() { return brands; }
    public void setBrands(List<MainDataV4_Brand> v) { brands = v; }
    public List<MainDataV4_Cast> getCast() { return cast; }
    public void setCast(List<MainDataV4_Cast> v) { cast = v; }
    public List<MainDataV4_Event> getEvents() { return events; }
    public void setEvents(List<MainDataV4_Event> v) { events = v; }
    public List<MainDataV4_Notice> getNotices() { return notices; }
    public void setNotices(List<MainDataV4_Notice> v) { notices = v; }
    public List<MainDataV4_MainLabel> getMainLabel() { return mainLabel; }
    public void setMainLabel(List<MainDataV4_MainLabel> v) { mainLabel = v; }
    /**
     * WeeklyLipsCallback sets this during the splash from a successful weekly hot lip response.
     */
    public void setWeeklyHotLip(WeeklyHotLipV4Object v) { weeklyHotLip = v; }
    public NewLinesV4Object getNewLines() { return newLines; }
    public void setNewLines(NewLinesV4Object v) { newLines = v; }
    public WeeklyBrandV4Object getWeeklyBrands() { return weeklyBrands; }
    public void setWeeklyBrands(WeeklyBrandV4Object v) { weeklyBrands = v; }
}
