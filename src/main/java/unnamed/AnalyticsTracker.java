/*
 * Records analytics through two channels: AmoreTracker builders for screen views, generic events,
 * product detail, search, login, registration, reviews and user data, and AppEventsLogger for
 * named events with string parameters. The field currentScreen is shared state: screenName sets
 * it, sendGaEvent derives a page type from its prefix, and the product, search, login, register
 * and review senders use it as their title, so screenName should run first. The setCustomDimention
 * helpers build the key-to-value maps that the sendEventName overloads pass to sendGaEvent. When
 * NetworkConst.SHOW_GA_TEST is on, most AmoreTracker senders also broadcast a readable copy
 * through sendServiceMessage.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amore.and.base.tracker.AmoreTracker;
import com.amore.and.base.tracker.builder.GeneralEventBuilder;
import com.amore.and.base.tracker.builder.LoginBuilder;
import com.amore.and.base.tracker.builder.PageViewBuilder;
import com.amore.and.base.tracker.builder.ProductDetailBuilder;
import com.amore.and.base.tracker.builder.RegisterBuilder;
import com.amore.and.base.tracker.builder.ReviewBuilder;
import com.amore.and.base.tracker.builder.SearchResultBuilder;
import com.amore.and.base.tracker.util.APTrackerUtils;
import com.amore.and.base.tracker.util.GACommonUserData;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.ga.GaEventMessageService;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.vo.SimpleProduct;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AnalyticsTracker {

    /**
     * Dimension keys used in the helper maps and in sendGaEvent; sendGaEvent treats
     * CUSTOM_DIMENSION_TYPE_PRODUCT_PRICE specially by normalizing its value before adding it.
     */
    public static String CUSTOM_DIMENSION_TYPE_PRODUCT_NAME = "dimension46";
    public static String CUSTOM_DIMENSION_TYPE_PRODUCT_BRAND = "dimension48";
    public static String CUSTOM_DIMENSION_TYPE_PRODUCT_CODE = "dimension47";
    public static String CUSTOM_DIMENSION_TYPE_PRODUCT_PRICE = "dimension54";
    public static String CUSTOM_DIMENSION_TYPE_PERSONAL_COLOR = "dimension50";

    /**
     * CUSTOM_DIMENSION_TYPE_PAGE_TYPE is added to every event by sendGaEvent,
     * CUSTOM_DIMENSION_TYPE_PAGE_NAME only by the two-argument screenName, and the birth and
     * user-number keys only by sendRegister.
     */
    public static String CUSTOM_DIMENSION_TYPE_PAGE_NAME ="dimension14";
    public static String CUSTOM_DIMENSION_TYPE_PAGE_TYPE = "dimension51";
    public static String CUSTOM_DIMENSION_TYPE_CONTENT_TYPE = "dimension52";
    public static String CUSTOM_DIMENSION_TYPE_QUESTION_TALK = "dimension53";
    public static String CUSTOM_DIMENSION_TYPE_BIRTH = "dimension7";
    public static String CUSTOM_DIMENSION_TYPE_USERNO = "dimension2";
    public static String CUSTOM_DIMENSION_TYPE_SEARCH_RESULT = "dimension21";

    /**
     * Labels that setCustomDimentionProductData substitutes for the SPRING, SUMMER, AUTUMN and
     * WINTER color types when joining them into the personal color dimension.
     */
    public String springLabel = "봄";
    public String summerLabel = "여름";
    public String autumnLabel = "가을";
    public String winterLabel = "겨울";


    /**
     * Placeholder for absent values: the sendEventName overloads fill a missing action or label
     * with it, builders use it as the breadcrumb trail, and sendGaEvent compares against it to
     * shorten the test message.
     */
    public String emptyValue = "-";

    /**
     * Starts empty, so before any screenName call every prefix check fails and events get page
     * type etc.
     */
    public String currentScreen = "";

    /**
     * Page type values passed to the builders; PAGE_TYPE_ETC is the fallback when no screen prefix
     * matches.
     */
    public static String PAGE_TYPE_PROCUCT_DETAIL = "prd";
    public static String PAGE_TYPE_PRODUCT_LIST = "prds";
    public static String PAGE_TYPE_EVENT_LIST = "events";
    public static String PAGE_TYPE_EVENT_DETAIL = "event";
    public static String PAGE_TYPE_MAIN = "main";
    public static String PAGE_TYPE_SEARCH = "search";
    public static String PAGE_TYPE_ETC = "etc";

    /**
     * Shared across instances and filled lazily by AppsFlyerInit; only the screenName methods send
     * through it, while the other senders call AmoreTracker.getInstance().
     */
    public static AmoreTracker tracker;

    /**
     * Leaves an existing tracker in place, so repeated calls do nothing;
     * GlobalApplication.getInstance() must already be available when this first runs.
     */
    public static void AppsFlyerInit() {
        if (tracker == null) {
            tracker = GlobalApplication.getInstance().getDefaultAMOTracker();
        }
    }

    /**
     * Records a page view titled with screenName and typed by its prefix, e.g. "prd_detail" gives
     * "prd", "review_list" gives "review", and "main" falls through to PAGE_TYPE_ETC; screenName
     * must be non-null since startsWith is called on it.
     */
    public void screenName(String screenName)
    {
        // When the session reports a push-direct state nothing is sent and currentScreen keeps its
        // previous value, so later events still carry the earlier page type.
        if(UserSession.getInstance().isPushDirectGaShow()) return;

        // Stored before the tracker call so that later sendGaEvent page types and builder titles
        // refer to this screen.
        currentScreen = screenName;

        String pageType = PAGE_TYPE_ETC;
        if(screenName.startsWith("prd_"))
        {
            pageType = "prd";
        }
        else if(screenName.startsWith("brand_"))
        {
            pageType = "brand";
        }
        else if(screenName.startsWith("review_"))
        {
            pageType = "review";
        }

        NetworkLog.d("GA_DATA", "Setting screen name: " + screenName + " type : etc");

        // Lazily obtains the shared tracker so the first page view works even if AppsFlyerInit was
        // never called.
        if (tracker == null) {
            AppsFlyerInit();
        }

        PageViewBuilder pageViewBuilder = new PageViewBuilder()
                .setTitle(screenName)
                .setPageType(pageType);

        tracker.sendTrackingData(pageViewBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            NetworkLog.e("@@GA@@", "screenName = " + screenName);
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_SCREEN, "screenName = " + screenName);
        }
    }

    /**
     * Same as the one-argument version but also attaches pageName under
     * CUSTOM_DIMENSION_TYPE_PAGE_NAME, e.g. ("prd_123", "Product") sends type "prd" plus that
     * dimension.
     */
    public void screenName(String screenName, String pageName)
    {
        if(UserSession.getInstance().isPushDirectGaShow()) return;

        currentScreen = screenName;

        String pageType = PAGE_TYPE_ETC;
        if(screenName.startsWith("prd_"))
        {
            pageType = "prd";
        }
        else if(screenName.startsWith("brand_"))
        {
            pageType = "brand";
        }
        else if(screenName.startsWith("review_"))
        {
            pageType = "review";
        }

        NetworkLog.d("GA_DATA", "Setting screen name: " + screenName + " type : etc");

        if (tracker == null) {
            AppsFlyerInit();
        }

        PageViewBuilder pageViewBuilder = new PageViewBuilder()
                .setTitle(screenName)
                .setPageType(pageType)
                .addDimension(CUSTOM_DIMENSION_TYPE_PAGE_NAME, pageName);

        tracker.sendTrackingData(pageViewBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            NetworkLog.e("@@GA@@", "screenName = " + screenName + ", pageName = " + pageName);
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_SCREEN, "screenName = " + screenName + ", pageName = " + pageName);
        }

    }

    /**
     * Central sender that every sendEventName overload reaches. The page type comes from
     * currentScreen, not from the arguments, so an event fired while on "brand_home" gets page
     * type "brand"; map entries become dimensions and the page-type dimension is appended after
     * them.
     */
    public final void sendGaEvent(String category, String action, String label, HashMap<String, String> map)
    {
        if(UserSession.getInstance().isPushDirectGaShow()) return;

        String pageType = PAGE_TYPE_ETC;

        if(currentScreen.startsWith("prd_"))
        {
            pageType = "prd";
        }
        else if(currentScreen.startsWith("brand_"))
        {
            pageType = "brand";
        }
        else if(currentScreen.startsWith("review_"))
        {
            pageType = "review";
        }

        NetworkLog.d("GA_DATA","category = " + category + ", action = " + action + ", label = " +label);


        final GeneralEventBuilder generalEventBuilder = new GeneralEventBuilder();
        generalEventBuilder.setCategory(category).setAction(action).setLabel(label);

        // A null map is allowed and adds nothing; iteration follows HashMap order, so dimensions
        // are added in no fixed order.
        if (map != null) {
            Set<String> set = map.keySet();
            Iterator<String> itr = set.iterator();

            while (itr.hasNext()) {
                String key = itr.next();

                if (key.equals(CUSTOM_DIMENSION_TYPE_PRODUCT_PRICE)) {
                    // A null or empty price becomes "0"; otherwise commas and the 원 suffix are
                    // stripped, e.g. "12,000원" becomes "12000".
                    String price = TextUtils.isEmpty(map.get(key)) ? "0" : map.get(key);
                    //가격에서 ,와 원을 제거한다
                    price = price.replace(",","");
                    price = price.replace("원","");
                    generalEventBuilder.addDimension(key, price);

                } else {
                    generalEventBuilder.addDimension(key, map.get(key));
                }
            }
        }

        generalEventBuilder.addDimension(CUSTOM_DIMENSION_TYPE_PAGE_TYPE, pageType);
        // Sent through AmoreTracker.getInstance(), not through the lazily filled tracker field.
        AmoreTracker.getInstance().sendTrackingData(generalEventBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            // The test message drops parts equal to emptyValue: action "-" shows only the category
            // even if a label was given, and label "-" shows category and action; action and label
            // must be non-null here when test mode is on.
            if(action.equals(emptyValue)) {
                sendServiceMessage(GaEventMessageService.SERVICE_TYPE_EVENT, "category = " + category);
            } else if(label.equals(emptyValue)) {
                sendServiceMessage(GaEventMessageService.SERVICE_TYPE_EVENT, "category = " + category + ", action = " + action);
            } else {
                sendServiceMessage(GaEventMessageService.SERVICE_TYPE_EVENT, "category = " + category + ", action = " + action + ", label = " + label);
            }
        }
    }

    /**
     * The overloads below only pad missing arguments with emptyValue and delegate, e.g.
     * sendEventName("home") sends category "home" with action and label "-" and no map.
     */
    public void sendEventName(String category)
    {
        sendGaEvent(category, emptyValue, emptyValue, null);
    }

    public void sendEventName(String category, String action)
    {
        sendGaEvent(category, action, emptyValue, null);
    }

    public void sendEventName(String category, String action, String label)
    {
        sendGaEvent(category, action, label, null);
    }

    public void sendEventName(String category, HashMap<String, String> map)
    {
        sendGaEvent(category, emptyValue, emptyValue, map);
    }


    public void sendEventName(String category, String action, HashMap<String, String> map)
    {
        sendGaEvent(category, action, emptyValue, map);
    }

    public void sendEventName(String category, String action, String label, HashMap<String, String> map)
    {
        sendGaEvent(category, action, label, map);
    }

    public void sendEventUserLogOut()
    {
        // Clears the user data that sendTrackerUserData installs through AmoreTracker.setUserData.
        AmoreTracker.resetUserData();

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "sendEventUserLogOut");
        }
    }

    /**
     * Sends one product with fixed ecommerce category, action and label, KRW currency and
     * currentScreen as title; price and qty are boxed Longs passed straight to the builder.
     */
    public void sendProcuctDetail(String brandName, String productCode, String productName, String category, Long price, Long qty) {
        ProductDetailBuilder builder = new ProductDetailBuilder();

        builder
                .setTitle(currentScreen)
                .setBreadCrumbTrail(emptyValue)
                .setPageType(PAGE_TYPE_PROCUCT_DETAIL)
                .setCurrencyCode("KRW")
                .setCategory("Ecommerce")
                .setAction("product")
                .setLabel("productpage").setProduct(brandName, productCode, productName, category, price, qty);

        AmoreTracker.getInstance().sendTrackingData(builder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "sendProcuctDetail : " + productCode + " " +  productName);
        }
    }

    /**
     * Records a search with success mapped to "O" or "X" and limit reported as the result count,
     * which need not equal products.size(); products must be non-null.
     */
    public void sendSearchItem(String query, boolean success, int limit, List<SimpleProduct> products)
    {
        SearchResultBuilder builder = new SearchResultBuilder();
        builder
                .setTitle(currentScreen)
                .setBreadCrumbTrail(emptyValue)
                .setCurrencyCode("KRW")
                .setCategory("Ecommerce").setAction("search").setLabel("searchpage")
                .setPageType("search")
                .setSearchTerm(query)
                .setSearchResult(success ? "O" : "X")
                .setSearchResultCount(limit)
                .setSearchType(SearchResultBuilder.SearchType.SuggestSearch.getName());

        for(int i=0; i<products.size(); i++)
        {
            SimpleProduct p = products.get(i);
            String code = p.getProductCode();
            String name = p.getProductName();
            String brand = p.getBrandName();
            String price = p.getPrice();
            // A price like "15,000원" parses to 15000; a null price, or anything left that is not a
            // valid long, throws out of this method uncaught and no tracking data is sent.
            long longPrice = Long.parseLong(price.replace(",", "").replace("원",""));

            // The same value fills both price arguments, the category is emptyValue, and the
            // position is 1-based, so the first product is position 1.
            builder.addProduct(code, name, brand, emptyValue, longPrice, longPrice,(i+1));
        }

        AmoreTracker.getInstance().sendTrackingData(builder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "sendSearchItem");
        }
    }

    public void sendLoginBuilder(String id)
    {
        // A null id is replaced by a fixed fallback label before it becomes the event label.
        if(id == null)
        {
            id = "일반로그인";
        }

        LoginBuilder loginBuilder = new LoginBuilder();
        loginBuilder
                .setTitle(currentScreen)
                .setBreadCrumbTrail(emptyValue)
                .setPageType(PAGE_TYPE_ETC)
                .setCategory("login")
                .setAction("로그인 클릭")
                .setLabel(id);

        AmoreTracker.getInstance().sendTrackingData(loginBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "setupTrackerUserData");
        }
    }

    /**
     * Registration event carrying birth and userNo as dimensions; neither is checked for null
     * here.
     */
    public void sendRegister(String birth, String userNo)
    {
        RegisterBuilder registerBuilder = new RegisterBuilder();
        registerBuilder.setPageType(PAGE_TYPE_ETC);
        registerBuilder.setTitle(currentScreen);
        registerBuilder.setBreadCrumbTrail(emptyValue);
        registerBuilder.setCategory("REGISTER");
        registerBuilder.setAction("complete register");
        registerBuilder.setLabel("조인온");
        registerBuilder.addDimension(CUSTOM_DIMENSION_TYPE_BIRTH, birth);
        registerBuilder.addDimension(CUSTOM_DIMENSION_TYPE_USERNO, userNo);

        AmoreTracker.getInstance().sendTrackingData(registerBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "setupTrackerUserData");
        }

    }

    /**
     * Builds the product dimension map for sendEventName. Color types map to the season labels and
     * are comma-joined in list order: ["SPRING", "WINTER"] gives springLabel + "," + winterLabel,
     * an unknown type adds an empty entry so ["SPRING", "X"] ends with a trailing comma, a null
     * list gives "-", and an empty list gives "". The price is stored as given; sendGaEvent
     * normalizes it later.
     */
    public HashMap<String, String> setCustomDimentionProductData(String productName, String productCode, String price, List<String> personalColorTypeList)
    {
        StringBuffer buffer = new StringBuffer();
        String personalColorType = "";
        if(personalColorTypeList != null) {
            int forIndex = 0;
            for(String type : personalColorTypeList){
                // A null element in the list throws NullPointerException from the string switch.
                switch (type) {
                    case "SPRING":
                        personalColorType = springLabel;
                        break;
                    case "SUMMER":
                        personalColorType = summerLabel;
                        break;
                    case "WINTER":
                        personalColorType = winterLabel;
                        break;
                    case "AUTUMN":
                        personalColorType = autumnLabel;
                        break;
                    default:
                        personalColorType = "";
                        break;
                }
                // forIndex is zero only for the first element, so commas go between entries and
                // never before the first.
                if(forIndex== 0){
                    buffer.append(personalColorType);
                } else {
                    buffer.append("," + personalColorType);
                }
                forIndex++;
            }
        } else {
            buffer.append(emptyValue);
        }


        HashMap<String, String> dimension = new HashMap<String, String>();
        // Joins name and code with "+", e.g. "Lip" and "P01" give "Lip+P01".
        dimension.put(CUSTOM_DIMENSION_TYPE_PRODUCT_NAME, productName + "+" + productCode);
        dimension.put(CUSTOM_DIMENSION_TYPE_PRODUCT_BRAND, productName);
        dimension.put(CUSTOM_DIMENSION_TYPE_PRODUCT_CODE, productCode);
        dimension.put(CUSTOM_DIMENSION_TYPE_PRODUCT_PRICE, price);
        dimension.put(CUSTOM_DIMENSION_TYPE_PERSONAL_COLOR, buffer.toString());

        return dimension;
    }

    /**
     * Review event carrying product name, score, text and photo count, titled with currentScreen.
     */
    public void sendWriteReview(String productName, int productScore, String content, int photo)
    {
        ReviewBuilder _reviewBuilder = new ReviewBuilder();
        _reviewBuilder.setTitle(currentScreen);
        _reviewBuilder.setBreadCrumbTrail(emptyValue);
        _reviewBuilder.setReviewPrdName(productName);
        _reviewBuilder.setReviewRating(productScore);
        _reviewBuilder.setReviewContent(content);
        _reviewBuilder.setReviewPictureCount(photo);
        _reviewBuilder.setCategory("Review");
        _reviewBuilder.setAction("Review-Write");
        _reviewBuilder.setLabel("reviewWrite");
        _reviewBuilder.setPageType(PAGE_TYPE_ETC);
        AmoreTracker.getInstance().sendTrackingData(_reviewBuilder.build());

        if(NetworkConst.SHOW_GA_TEST) {
            sendServiceMessage(GaEventMessageService.SERVICE_TYPE_DIMENTION, "sendWriteReview");
        }
    }

    public HashMap<String, String> setCustomDimentionReview(String contentType, String selectedKeyword)
    {
        // 사용자 정의 속성
        HashMap<String, String> customDimension = new HashMap<String, String>();
        customDimension.put(CUSTOM_DIMENSION_TYPE_CONTENT_TYPE, contentType);
        if(selectedKeyword != null) {
            customDimension.put(CUSTOM_DIMENSION_TYPE_CONTENT_TYPE, selectedKeyword);
        }

        return customDimension;
    }

    /**
     * Stores product under the content-type key; a null questionTalk or searchResult leaves its
     * key out rather than storing null.
     */
    public HashMap<String, String> setCustomDimentionTalk(String product, String questionTalk, String searchResult)
    {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(CUSTOM_DIMENSION_TYPE_CONTENT_TYPE, product);
        if(questionTalk != null) {
            result.put(CUSTOM_DIMENSION_TYPE_QUESTION_TALK, questionTalk);
        }
        if(searchResult != null)
        {
            result.put(CUSTOM_DIMENSION_TYPE_SEARCH_RESULT, searchResult);
        }

        return result;
    }

    /**
     * One-entry map under a caller-chosen dimension key, for the map-taking sendEventName
     * overloads.
     */
    public HashMap<String, String> setCustomDimentionSingle(String type, String label)
    {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put(type, label);

        return result;
    }

    /**
     * Sets the tracker's user profile: userNo and id pass through APTrackerUtils.encrypt, a null
     * beautyPoint becomes "N", and login status, login type and user level are fixed values. Any
     * exception, from encryption or the setters, is logged and setUserData is not reached.
     */
    public void sendTrackerUserData(String userNo, String id, String beautyPoint, String birthday, String gender)
    {
        try {
            String birth = birthday;
            String beautyPointUser = beautyPoint;

            if(beautyPointUser == null)
            {
                beautyPointUser = "N";
            }

            GACommonUserData USER_DATA = new GACommonUserData();

            // 고유식별 번호
            USER_DATA.userProfileNumber = APTrackerUtils.encrypt(userNo);

            // 로그인 아이디
            USER_DATA.userProfileId = APTrackerUtils.encrypt(id);

            // 뷰티포인트
            USER_DATA.beautyPointUser = beautyPointUser;

            // 로그인 여부 Y or N
            USER_DATA.loginStatus = "Y";
            // 로그인 타입
            USER_DATA.loginType = "AUTO";
            // 생년월일
            USER_DATA.setYearOfBirth(birth);
            // 성별
            USER_DATA.setGender(gender);
            // 사용자 레벨
            USER_DATA.userLevel = "WELCOME";

            AmoreTracker.setUserData(USER_DATA);
        }catch (Exception e)
        {
            NetworkLog.e("@@@@@@@@@@", e.toString());
        }
    }

    /**
     * Each AppEventsLogger method below creates a logger from context, puts string parameters in a
     * Bundle and logs one event; exceptions are logged and not rethrown to the caller.
     */
    public void logContentViewEvent(Context context, String contentName, String contentType, String contentId) {
        try {

            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Name", contentName);
            metadata.putString("Attribute1", contentType);
            metadata.putString("Attribute2", contentId);

            logger.logEvent("Content View", metadata);

        }catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    public void logSearchEvent(Context context, String term, String success)
    {
       try {
           AppEventsLogger logger = AppEventsLogger.newLogger(context);
           // event value
           Bundle metadata = new Bundle();
           metadata.putString("SearchString", term);
           metadata.putString("Attribute1", success);

           logger.logEvent("Search", metadata);
       } catch (Exception e){
           NetworkLog.e(e.getMessage());
       }
    }

    /**
     * The search term itself is the event name here, with success and count as parameters and no
     * term parameter.
     */
    public void logSearchResultEvent(Context context, String term, String success, String count){
        // event value
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle metadata = new Bundle();
            metadata.putString("Attribute1", success);
            metadata.putString("Attribute2", count);

            logger.logEvent(term, metadata);
        } catch (Exception e){
            NetworkLog.e(e.getMessage());
        }
        
    }

    public void logReviewEvnet(Context context,String name, String lable) {

        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Name", name);
            metadata.putString("Attribute1", lable);

            logger.logEvent("review", metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    public void logInteractionEvent(Context context, String action, String label, String value, String category) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Attribute1", action);
            metadata.putString("Attribute2", label);
            metadata.putString("Attribute3", value);
            metadata.putString("Attribute4", category);

            logger.logEvent("product_interaction", metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    /**
     * Age is sent as text, e.g. 27 becomes "27".
     */
    public void logRegistrationEvent(Context context, int age, String gender, String value) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Age", Integer.toString(age));
            metadata.putString("Gender", gender);
            metadata.putString("Attribute1", value);

            logger.logEvent("Complete Registration", metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    /**
     * name serves as both the event name and the Name parameter; logPersonalColorEvent below does
     * the same.
     */
    public void logPersonalCheckEvent(Context context, String name, String value)
    {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Name", name);
            metadata.putString("Attribute1", value);

            logger.logEvent(name, metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    public void logPersonalColorEvent(Context context, String name, String value)
    {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Name", name);
            metadata.putString("Attribute1", value);

            logger.logEvent(name, metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    /**
     * name is used only as the event name; value is the sole parameter.
     */
    public void logPhotoSearchEvent(Context context, String name, String value)
    {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // event value
            Bundle metadata = new Bundle();
            metadata.putString("Attribute1", value);

            logger.logEvent(name, metadata);
        } catch (Exception e) {
            NetworkLog.e(e.getMessage());
        }
    }

    /**
     * Broadcasts through the application context, so any caller can use it without an Activity; a
     * receiver must listen for FILTER_RECEIVER_MESSAGE and read the SERVICE_TYPE and
     * SERVICE_MESSAGE extras.
     */
    public final void sendServiceMessage(String type, String message)
    {
        Intent intent = new Intent();
        intent.setAction(GaEventMessageService.FILTER_RECEIVER_MESSAGE);
        intent.putExtra(GaEventMessageService.SERVICE_TYPE, type);
        intent.putExtra(GaEventMessageService.SERVICE_MESSAGE, message);
        GlobalApplication.getGlobalApplicationContext().sendBroadcast(intent);
    }
}
