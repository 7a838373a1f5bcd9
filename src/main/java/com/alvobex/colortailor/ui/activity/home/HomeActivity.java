/*
 * Builds the app's home screen from section data held in the UserSession singleton, and restores
 * that data from JSON strings in preferences when the session lacks the top banners or main
 * labels. onCreate inflates the layout and binds views in initUI, then calls initMainSections,
 * where each update method fills one section and attaches listener objects that receive this
 * activity. Push links, web-link extras and a stored scheme payload are kept in pushLink, linkType
 * and linkId, and opened only after the sections are built. The static helper methods give code
 * that holds an instance access to some views, fragments, the Gson parser and the section actions.
 */
package com.alvobex.colortailor.ui.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.BackPressCloseHandler;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.gson.ItemV4_BrandLines;
import com.alvobex.colortailor.module.network.gson.ItemV4_NewLines;
import com.alvobex.colortailor.module.network.gson.MainDataV4Object;
import com.alvobex.colortailor.module.network.gson.MainDataV4_ArtistColor;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Brand;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Cast;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.alvobex.colortailor.module.network.gson.MainDataV4_EventBanner;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainBanner;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.module.network.gson.MainDataV4_Notice;
import com.alvobex.colortailor.module.network.gson.MainDataV4_ProjectBanner;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyHotProduct;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyReview;
import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.module.network.gson.WeeklyBrandV4Object;
import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainBrandAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainEventAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNewLineAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNoticeAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.MainWeeklyBrandAdapter;
import com.alvobex.colortailor.ui.activity.home.adapter.ToneTagAdapter;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipGlossyFragment;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipKindFragment;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipPersonalColorFragment;
import com.alvobex.colortailor.ui.activity.list.adapter.ArtistColorTagAdapter;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.viewpager.InfiniteViewPager;
import com.alvobex.colortailor.ui.viewpager.MeasureViewPager;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBannerCheckCallback;
import unnamed.SeasonTabClickListener;
import unnamed.MainBannerAdapter;
import unnamed.NetworkLog;
import unnamed.ProfileClickListener;
import unnamed.ProductLabelClickListener;
import unnamed.AccessPopupDialog;
import unnamed.ToneTagClickListener;
import unnamed.WeeklyReviewClickListener;
import unnamed.ProjectBannerClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.UserSession;
import unnamed.HotLipMoreClickListener;
import unnamed.RecommendBrandMoreClickListener;
import unnamed.RecommendBrandItemClickListener;
import unnamed.ArtistMoreClickListener;
import unnamed.HashtagClickListener;
import unnamed.FirstStartDismissListener;
import unnamed.WeeklyProductClickListener;
import unnamed.HomeNewLineClickListener;
import unnamed.NewLineItemClickListener;
import com.bumptech.glide.Glide;
import unnamed.CastMoreClickListener;
import unnamed.FirstCastClickListener;
import unnamed.HomeCastClickListener;
import unnamed.BrandClickListener;
import unnamed.HomeBrandClickListener;
import unnamed.EventMoreClickListener;
import unnamed.WeeklyReviewAdapter;
import unnamed.HomeFeaturedEventClickListener;
import unnamed.WeeklyBrandClickListener;
import unnamed.HomeEventClickListener;
import unnamed.NoticeClickListener;
import unnamed.HomeNoticeClickListener;
import unnamed.AddProductClickListener;
import unnamed.ServiceClickListener;
import unnamed.TmsSetConfigResultCallback;
import unnamed.HomeInstagramClickListener;
import unnamed.TermClickListener;
import unnamed.MainStateManager;
import unnamed.PersonalInfoClickListener;
import unnamed.HomeBannerPageListener;
import unnamed.BrandLayoutClickListener;
import unnamed.CastPageChangeListener;
import unnamed.TopOffsetItemDecoration;
import unnamed.HotlipTabClickListener;
import unnamed.NoticePopupCallback;
import unnamed.EventPopupCallback;
import unnamed.EventPopupRunnable;

/**
 * 메인 화면
 */
public class HomeActivity extends BaseCompatActivity implements View.OnClickListener, TmsSetConfigResultCallback {
    public RecyclerView eventList;
    public RecyclerView noticeList;
    public RecyclerView weeklyBrandList;
    public LinearLayout moreWeeklyHotLipLayout;
    public FirebaseAnalytics firebaseAnalytics;
    public Boolean isFirstLaunch = false; //최초 런칭 확인
    /**
     * Push link text from the launching or new intent, such as "...?event_id=12". It stays "" when
     * there is no link, and it is reset to "" once handlePushLink has used it, so the same link
     * does not open twice.
     */
    public String pushLink = "";
    /**
     * Deep-link key, such as "product_id", set by parseSchemeData or by the web_link extra.
     * openDeepLink clears it and linkId after each dispatch.
     */
    public String linkType = "";
    public String linkId = "";
    public MainDataV4Object mainDataV4Object;
    public WeeklyBrandV4Object weeklyBrands;
    public AlertDialog alertDialog = null;

    // mainBanner
    public InfiniteViewPager topBannerPager;
    /**
     * Snapshot of the session's top banners, taken by updateMainBanners. The adapter and the
     * banner counter are sized from this list.
     */
    public List<MainDataV4_MainBanner> mMainBannerList = null;
    public MainBannerAdapter mainBannerAdapter;
    public MainDataV4_EventBanner mLineBanner = null;

    public ImageView lineBannerImage;
    public FrameLayout lineBannerLayout;
    public TextView bannerCurrentNoText;
    public TextView bannerTotalNoText;
    /**
     * Position of the weekly brand currently on display. initMainSections sets it to a random
     * index below the brand count, and the static accessors let other code read it, set it or
     * advance it.
     */
    public int bannerIndex = 0;
    public RelativeLayout bannerTopLayout;
    public FrameLayout mainBannerLayout;

    public ImageView projectBannerImage;

    // 이번주 추천 리뷰
    public View weeklyReviewContainer;
    public MeasureViewPager weeklyReviewPager;
    public WeeklyReviewAdapter weeklyReviewAdapter;
    public DotsIndicator weeklyReviewIndicator;
    public LinearLayout weeklyBestReviewLayout;
    public List<MainDataV4_WeeklyReview> mMainWeeklyList = null;

    // 이번주 추천 신제품
    public View newProductContainer;
    public RecyclerView newProductList;
    public LinearLayout weeklyHotProductLayout;

    // 이번주 인기 립스틱
    public RadioButton kindRadio, ingredientRadio, personalColorRadio;

    public HotLipKindFragment         kindFragment;
    public HotLipGlossyFragment       glossyFragment;
    public HotLipPersonalColorFragment personalColorFragment;
    public LinearLayout brandLayout;
    public boolean isLoaded = false;

    //신제품 상세 정보
    public TextView newProductBrandText;
    public TextView newProductNameText;
    public TextView newProductColorText;
    public ImageView newProductImage;

    //신제품 정보 전채보기 버튼
    public LinearLayout moreNewLineLayout;
    public LinearLayout moreBrandLayout;
    public LinearLayout moreEventLayout;
    public LinearLayout moreNoticeLayout;
    public LinearLayout recommendBrandLayout;
    public LinearLayout moreRecommendBrandLayout;
    public LinearLayout moreCastLayout;
    public LinearLayout castDetailLayout1;
    public LinearLayout castDetailLayout2;
    public ImageView castImageOne;
    public ImageView castImageTwo;
    public TextView castTitleOne;
    public TextView castTitleTwo;

    public ImageView userProfileImage;
    public ImageView toneImage;
    public ImageView productImage;
    public TextView toneText;
    public TextView personalColorLabelText;
    public TextView contentText;
    public TextView mainLabelBrandText;
    public TextView mainLabelProductText;
    public TextView mainLabelColorText;
    public ImageView tagImage;
    public RecyclerView productTagList;
    public ImageView springImage;
    public ImageView summerImage;
    public ImageView fallImage;
    public ImageView winterImage;

    //new line 확장
    public List<ItemV4_NewLines> newLines;

    /**
     * Set to this activity in onCreate, so it refers to the TmsSetConfigResultCallback
     * implementation below, whose onTMSSetConfig ignores the result.
     */
    public TmsSetConfigResultCallback listener;

    //이번주 추천 브랜드 하위 브랜드
    public List<ItemV4_BrandLines> brandLines;
    /**
     * Hot-lip tab chosen at random by initHotLipTabs: 0 is kind, 1 is ingredient, 2 is personal
     * color.
     */
    public int selectedTabIndex = 0;
    public LinearLayout moreArtistLayout;

    public LinearLayout toneLipLayout;
    /**
     * Sub-label containers filled by updateToneLipLabels. Label i goes into group i, so the order
     * in which updateMainLabels adds the views decides where each label appears.
     */
    public ArrayList<ViewGroup> toneLipGroups = new ArrayList<>();

    /**
     * Lets onResume schedule the event popup request only on the first resume of this activity
     * instance.
     */
    public boolean isFirstResume = true;

    /**
     * Gson parser built at the start of onCreate. loadCachedData needs it, and loadCachedData can
     * run before the layout is set.
     */
    public Gson gson3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render-timing start and end calls bracket the whole of onCreate. The early return on
        // a cache failure skips the end call.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // GSON 파서를 셋팅 합니다.
        gson3 = new GsonBuilder().create();
        // 메모리에 메인 데이타가 없으면 저장된 캐시 데이타에서 불러 옵니다.
        if (UserSession.getInstance().getHomeTopBanners() == null || UserSession.getInstance().getMainLabel() == null) {
            // If loadCachedData throws for any reason, such as a missing or malformed cache, the
            // screen is replaced with ErrorActivity. The method returns before setContentView, so
            // none of the view fields are ever bound.
            try {
                loadCachedData();
            } catch (Exception e){
                //캐쉬 상태 문제로 오류가 발생하는 경우 오류 화면으로 이동합니다.
                startActivity(new Intent(this, ErrorActivity.class));
                finish();
                return;
            }
        }
        // 기본 화면을 셋팅 합니다.
        setContentView(R.layout.activity_home);
        // A fresh, empty holder. The sections below read their data from UserSession, not from
        // this object.
        mainDataV4Object = new MainDataV4Object();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        listener = this;
        try {
            // Any failure reading the extra falls back to false. Without the extra, the default
            // false applies as well.
            isFirstLaunch = getIntent().getBooleanExtra("isFirst", false);
        } catch (Exception e) {
            isFirstLaunch = false;
        }
        //push 정보
        if (getIntent().hasExtra("push_link") && "".equals(pushLink)) {
            pushLink = getIntent().getStringExtra("push_link");
        }

        //저장된 Scheme Data 에서 딥링크 정보를 가져옵니다.
        parseSchemeData();

        // Both extras must be present. With only one of them, linkType and linkId keep whatever
        // parseSchemeData set.
        if (getIntent().hasExtra("web_link") && getIntent().hasExtra("web_link_id")) {
            linkType = getIntent().getStringExtra("web_link");
            linkId = getIntent().getStringExtra("web_link_id");
        }

        // The main-screen flag set here is cleared again in onDestroy.
        MainStateManager.getInstance().initSingleton();
        MainStateManager.getInstance().setMainYN(true);
        backPressHandler = new BackPressCloseHandler(this);
        setupBottomNav();
        // initUI must run after setContentView and before initMainSections, because every update
        // method uses the view fields it binds.
        initUI();

        //홈 화면 정보 표시
        initMainSections();

        // setTalkTabIcon also calls handlePendingLink. Any pending push link or deep link
        // therefore opens only after all home sections are populated.
        setTalkTabIcon();

        // Both branches give the stored value, so userNo is simply the saved user number, or ""
        // when none is stored.
        String userNo = "".equals(preference.getData("user_no")) ? "" : preference.getData("user_no");

        if(!"".equals(userNo)) {
            // The TMS login job runs only for a stored, non-empty user number.
            GlobalApplication.getInstance().doTmsLoginJob(userNo);
        }

        settingPushMarketing();

        // On the very first start, only the access dialog is shown. Otherwise the notice popup is
        // fetched, and only when the launching intent marked this as a first launch.
        if(!preference.getBooleanData("first_start")) {
            showFirstStartDialog();
        } else {
            if (isFirstLaunch) {
                //팝업목록 받아오기
                getNoticePopup();
            }
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Like onCreate, this takes the new push link only when no earlier link is still pending.
        // Because setIntent is not called, getIntent() elsewhere still returns the original
        // launching intent.
        if (intent.hasExtra("push_link") && "".equals(pushLink)) {
            pushLink = intent.getStringExtra("push_link");
        }

        // A pending push link wins over a reload request. The link is opened, then cleared so that
        // a later intent can supply a new one.
        if (!"".equals(pushLink)) {

            handlePushLink(pushLink);
            pushLink = "";
        } else {
            // A reload re-reads the weekly brands from the session and rebuilds every section
            // through initMainSections. It reuses the existing views and adapters' targets.
            if (intent.hasExtra("isReload") && intent.getStringExtra("isReload").equals("Y")) {
                weeklyBrands = UserSession.getInstance().getWeeklyBrands();
                initMainSections();
            }
        }
        // Passing zero animations for both enter and exit makes the return to this screen instant.
        // The home item of the bottom bar is re-checked because another tab may have been
        // selected.
        overridePendingTransition(0, 0);
        getBottomBar().getMenu().getItem(0).setChecked(true);
    }


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // Reaching the home screen clears both push analytics flags, so a later screen view is not
        // attributed to the push.
        if (UserSession.getInstance().isPushMainGaShow()) {
            UserSession.getInstance().setPushMainGaShow(false);
            UserSession.getInstance().setPushDirectGaShow(false);
        }
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_home_1), getString(R.string.page_home_1));

        // The shared static context is pointed at this activity on every resume.
        // updateNewProductSection's Glide call and updateRecommendBrands' layout manager use it.
        BaseCompatActivity.mContext = this;

        //이벤트 팝업은 최초 1회만 노출
        if (isFirstResume) {
            isFirstResume = false;
            // The event popup request runs one second after the first resume, through
            // EventPopupRunnable, which receives this activity.
            new Handler().postDelayed(new EventPopupRunnable(this), 1000L);
        }
        updateMyMenuIcon();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);

    }

    /**
     * Final; it sets up the base navigation view and marks item 0, the home tab, as selected.
     */
    public final void setupBottomNav() {
        setupNavigationView();

        //Select main icon
        getBottomBar().getMenu().getItem(0).setChecked(true);
    }

    /**
     * Binds the layout's views to fields and sets the listeners that do not depend on section
     * data. It must run after setContentView. It also takes the first snapshot of the weekly
     * brands from the session, which initMainSections then uses.
     */
    public void initUI() {
        // A single decoration instance with an offset argument of 16, shared by the weekly brand
        // list and the new product list.
        TopOffsetItemDecoration topOffsetItemDecoration = new TopOffsetItemDecoration(16);
        //위 배너 영역
        topBannerPager = (InfiniteViewPager) findViewById(R.id.home_top_banner);
        //이벤트 팝업 (기존 메인 팝업 영역)
        lineBannerImage = (ImageView) findViewById(R.id.main_line_banner_contents_top);
        projectBannerImage = (ImageView) findViewById(R.id.iv_home_project_banner);

        //이번주 추천 리뷰 영역
        weeklyReviewContainer = findViewById(R.id.home_weekly_best_review_layout);
        weeklyReviewPager = (MeasureViewPager) findViewById(R.id.pager_weekly_review);
        weeklyReviewIndicator = (DotsIndicator) findViewById(R.id.indicator_weekly_review);

        //뷰티 CAST 영역
        castImageOne = (ImageView) findViewById(R.id.iv_home_cast_img_1);
        castImageTwo = (ImageView) findViewById(R.id.iv_home_cast_img_2);
        castTitleOne = (TextView) findViewById(R.id.tv_home_cast_title1);
        castTitleTwo = (TextView) findViewById(R.id.tv_home_cast_title2);

        //이벤트 정보
        eventList = (RecyclerView) findViewById(R.id.rvEventList);
        //공지사항 정보
        noticeList = (RecyclerView) findViewById(R.id.rvNoticeList);
        //이번주 추천 브랜드
        weeklyBrandList = (RecyclerView) findViewById(R.id.rvWeeklyBrand);
        weeklyBrandList.addItemDecoration(topOffsetItemDecoration);

        // 이번주 추천 신제품
        newProductContainer = findViewById(R.id.newProductLayout);
        newProductList = (RecyclerView) findViewById(R.id.rvNewProduct);
        newProductList.addItemDecoration(topOffsetItemDecoration);

        // 이번주 인기 립스틱
        kindRadio = (RadioButton) findViewById(R.id.rbKind);
        ingredientRadio = (RadioButton) findViewById(R.id.rbIngredient);
        personalColorRadio = (RadioButton) findViewById(R.id.rbPersonalColor);

        kindFragment = (HotLipKindFragment) getSupportFragmentManager().findFragmentById(R.id.frHotlipKind);
        glossyFragment = (HotLipGlossyFragment) getSupportFragmentManager().findFragmentById(R.id.frHotlipIngredient);
        personalColorFragment = (HotLipPersonalColorFragment) getSupportFragmentManager().findFragmentById(R.id.frHotlipPersonColor);

        moreWeeklyHotLipLayout = (LinearLayout) findViewById(R.id.llMoreWeeklyHotLip);

        //더보기 버튼
        moreRecommendBrandLayout = (LinearLayout) findViewById(R.id.llMoreRecommedBrand);
        moreNewLineLayout = (LinearLayout) findViewById(R.id.llMoreNewLine);
        moreBrandLayout = (LinearLayout) findViewById(R.id.llMoreBrand);
        // This listener receives the activity. Weekly brand navigation goes through the static
        // helpers and bannerIndex.
        moreBrandLayout.setOnClickListener(new WeeklyBrandClickListener(this));
        // This must be read before initMainSections. That method shows a brand only when this
        // snapshot is non-null and non-empty.
        weeklyBrands = UserSession.getInstance().getWeeklyBrands();
        brandLayout = (LinearLayout) findViewById(R.id.layoutBrand);
        brandLayout.setOnClickListener(new BrandLayoutClickListener(this));

        moreEventLayout = (LinearLayout) findViewById(R.id.llMoreEvent);

        moreNoticeLayout = (LinearLayout) findViewById(R.id.llMoreNotice);
        //신제품 상세 정보
        newProductBrandText = (TextView) findViewById(R.id.tvNewProductBrand);
        newProductNameText = (TextView) findViewById(R.id.tvNewProductName);
        newProductColorText = (TextView) findViewById(R.id.tvNewProductColor);
        newProductImage = (ImageView) findViewById(R.id.ivNewProduct);

        userProfileImage = (ImageView) findViewById(R.id.ivUserProfile);
        toneImage = (ImageView) findViewById(R.id.iv_tone);
        productImage = (ImageView) findViewById(R.id.ivPrdImage);
        toneText = (TextView) findViewById(R.id.tvTone);
        personalColorLabelText = (TextView) findViewById(R.id.tvLabelPersonalColor);
        contentText = (TextView) findViewById(R.id.txt_content);
        mainLabelBrandText = (TextView) findViewById(R.id.tvMainLabelBrand);
        mainLabelProductText = (TextView) findViewById(R.id.tvMainLabelProduct);
        mainLabelColorText = (TextView) findViewById(R.id.tvMainLabelColor);
        tagImage = (ImageView) findViewById(R.id.iv_tag);
        productTagList = (RecyclerView) findViewById(R.id.rvProductTags);

        moreCastLayout = (LinearLayout) findViewById(R.id.layoutMoreCast);
        castDetailLayout1 = (LinearLayout) findViewById(R.id.layoutCastDetail1);
        castDetailLayout2 = (LinearLayout) findViewById(R.id.layoutCastDetail2);

        //봄 여름 가을 겨울 이미지 표시
        springImage = (ImageView) findViewById(R.id.ivMainLabelProductColorsSpring);
        summerImage = (ImageView) findViewById(R.id.ivMainLabelProductColorsSummer);
        fallImage = (ImageView) findViewById(R.id.ivMainLabelProductColorsFall);
        winterImage = (ImageView) findViewById(R.id.ivMainLabelProductColorsWinter);

        mainBannerLayout = (FrameLayout) findViewById(R.id.layoutMainBanner);
        weeklyBestReviewLayout = (LinearLayout) findViewById(R.id.layoutWeeklyBestReview);
        weeklyHotProductLayout = (LinearLayout) findViewById(R.id.layoutWeeklyHotProduct);
        recommendBrandLayout = (LinearLayout) findViewById(R.id.layoutRecommendBrand);
        toneLipLayout = (LinearLayout) findViewById(R.id.layoutToneLip);
        lineBannerLayout = (FrameLayout) findViewById(R.id.layoutLineBanner);
        moreArtistLayout = (LinearLayout) findViewById(R.id.layoutMoreArtist);
    }

    /**
     * Assigns the banner index and returns the assigned value. For example, setBannerIndex(a, 3)
     * returns 3.
     */
    public static int setBannerIndex(HomeActivity activity, int n) {
        return activity.bannerIndex = n;
    }

    public static int getBannerIndex(HomeActivity activity) {
        return activity.bannerIndex;
    }

    /**
     * Post-increment: it returns the index before adding one. If bannerIndex is 2, the call
     * returns 2 and leaves 3 behind. The method applies no bound against the brand count.
     */
    public static int incrementBannerIndex(HomeActivity activity) {
        return activity.bannerIndex++;
    }

    public static Gson getGson(HomeActivity activity) {
        return activity.gson3;
    }

    public static FrameLayout getLineBannerLayout(HomeActivity activity) { return activity.lineBannerLayout; }

    public static ImageView getLineBannerImage(HomeActivity activity) { return activity.lineBannerImage; }

    public static TextView getBannerCurrentNoText(HomeActivity activity) { return activity.bannerCurrentNoText; }

    public static RadioButton getKindRadio(HomeActivity activity) { return activity.kindRadio; }

    public static RadioButton getIngredientRadio(HomeActivity activity) { return activity.ingredientRadio; }

    public static RadioButton getPersonalColorRadio(HomeActivity activity) { return activity.personalColorRadio; }

    public static HotLipKindFragment getKindFragment(HomeActivity activity) { return activity.kindFragment; }

    public static HotLipGlossyFragment getGlossyFragment(HomeActivity activity) { return activity.glossyFragment; }

    public static HotLipPersonalColorFragment getPersonalColorFragment(HomeActivity activity) { return activity.personalColorFragment; }

    /**
     * Shows the weekly brand at the given position. The index must lie within the weekly brand
     * data.
     */
    public static void selectWeeklyBrand(HomeActivity activity, int index) {
        activity.showWeeklyBrand(index);
    }

    public static void switchHotLipFragment(HomeActivity activity, Fragment fragment) {
        activity.showHotLipFragment(fragment);
    }

    /**
     * Looks the counter views up again on each call and resets the current number to "1". Any
     * exception, such as a missing view, is only logged, and the banner still works without the
     * counter.
     */
    public final void showBannerCount(int bannerSize) {
        try {
            bannerTopLayout = (RelativeLayout) findViewById(R.id.rl_banner_top);
            bannerTopLayout.setVisibility(View.VISIBLE);
            bannerCurrentNoText = (TextView)findViewById(R.id.tv_banner_cur_no);
            bannerTotalNoText = (TextView)findViewById(R.id.tv_banner_tot_no);
            bannerCurrentNoText.setText("1");
            bannerTotalNoText.setText(Integer.toString(bannerSize));
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }

    /**
     * Each radio button gets its own HotlipTabClickListener. new Random().nextInt(3) yields 0, 1
     * or 2, so one of the three tabs is checked at random, shown in bold, and its fragment is
     * shown.
     */
    public final void initHotLipTabs() {
        kindRadio.setOnClickListener(createTabClickListener());
        ingredientRadio.setOnClickListener(createTabClickListener());
        personalColorRadio.setOnClickListener(createTabClickListener());
        moreWeeklyHotLipLayout.setOnClickListener(new HotLipMoreClickListener(this));
        // The chosen index is stored so that code holding the activity can tell which hot-lip tab
        // is active.
        selectedTabIndex = new Random().nextInt(3);
        switch (selectedTabIndex) {
            case 0:
                kindRadio.setChecked(true);
                kindRadio.setTypeface(null, Typeface.BOLD);
                ingredientRadio.setTypeface(null, Typeface.NORMAL);
                personalColorRadio.setTypeface(null, Typeface.NORMAL);
                showHotLipFragment(kindFragment);
                break;
            case 1:
                ingredientRadio.setChecked(true);
                kindRadio.setTypeface(null, Typeface.NORMAL);
                ingredientRadio.setTypeface(null, Typeface.BOLD);
                personalColorRadio.setTypeface(null, Typeface.NORMAL);
                showHotLipFragment(glossyFragment);
                break;
            case 2:
                personalColorRadio.setChecked(true);
                kindRadio.setTypeface(null, Typeface.NORMAL);
                ingredientRadio.setTypeface(null, Typeface.NORMAL);
                personalColorRadio.setTypeface(null, Typeface.BOLD);
                showHotLipFragment(personalColorFragment);
                break;
            default:
                kindRadio.setChecked(true);
                showHotLipFragment(kindFragment);
        }
    }

    /**
     * Shows the given hot-lip fragment and hides the other two, each in its own transaction.
     * commitAllowingStateLoss lets this run even after the activity's state has been saved, at the
     * cost of that change possibly not being restored. A fragment that is already visible returns
     * at once, so nothing is committed.
     */
    public final void showHotLipFragment(Fragment fragment) {
        if (fragment.isVisible()) {
            return;
        }

        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();

        // Hiding depends on the fragment's concrete type. A fragment of any other type would be
        // shown without hiding the three hot-lip ones.
        if (fragment instanceof HotLipKindFragment) {
            getSupportFragmentManager().beginTransaction().hide(glossyFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().hide(personalColorFragment).commitAllowingStateLoss();
        }

        if (fragment instanceof HotLipGlossyFragment) {
            getSupportFragmentManager().beginTransaction().hide(kindFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().hide(personalColorFragment).commitAllowingStateLoss();
        }

        if (fragment instanceof HotLipPersonalColorFragment) {
            getSupportFragmentManager().beginTransaction().hide(kindFragment).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().hide(glossyFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onTMSSetConfig(Boolean bOK) {
    }

    //버튼 클릭시 function pointer 처럼 활용
    public final View.OnClickListener createTabClickListener() {
        return new HotlipTabClickListener(this);
    }

    /**
     * Fills every home section in a fixed order from session data, then sets the footer listeners.
     * Each update method handles its own null or empty data, mostly by hiding its section or
     * returning early. This also runs again on an isReload intent, so every step must be safe to
     * repeat on the views it already set up.
     */
    public final void initMainSections() {
        Random random = new Random();

        //위 배너 영역
        updateMainBanners();

        //이벤트 배너 확인
        checkEventBanner();

        // 이번주 추천리뷰
        updateWeeklyReview();

        // 추천 브랜드
        updateRecommendBrands();

        // 이미지 베너
        updateProjectBanner();

        // 이번주 인기 립스틱
        initHotLipTabs();

        // 신제품
        updateNewProductSection();

        //아티스트 컬러 소개
        updateArtistColor();

        // 뷰티 cast
        updateCast();

        // 메인 라벨
        updateMainLabels();

        // 이번주 추천 브랜드 정보 업데이트
        if (weeklyBrands != null) {
            if (weeklyBrands.getData() != null && weeklyBrands.getData().size() > 0) {
                // A random weekly brand from 0 to size - 1 is shown first; bannerIndex follows it,
                // so "새로보기" moves on to the next brand.
                bannerIndex = random.nextInt(weeklyBrands.getData().size());
                showWeeklyBrand(bannerIndex);
            }
        }

        //이벤트 정보 업데이트
        updateEvents();

        //공지사항 정보 업데이트
        updateNotices();

        //푸터부분 버튼 이벤트 리스너 설정
        setFooterListeners();
    }

    /**
     * Builds the top banner pager only when the session holds at least one banner. With no
     * banners, the pager keeps whatever it had, and the counter is not shown.
     */
    public final void updateMainBanners() {
        mMainBannerList = UserSession.getInstance().getHomeTopBanners();
        if (mMainBannerList != null && mMainBannerList.size() > 0) {
            mainBannerAdapter = new MainBannerAdapter(this);
            showBannerCount(mMainBannerList.size());
            mainBannerAdapter.setDataList(mMainBannerList);
            topBannerPager.setAdapter(mainBannerAdapter);
            // The pager auto-advances every 6000 ms. The counter text is kept in step by
            // topBannerPageListener, which is a field created when the activity was constructed.
            topBannerPager.setAutoScrollTime(6000L);
            topBannerPager.addOnPageChangeListener(topBannerPageListener);
            topBannerPager.startAutoScroll();
            //배너가 1개일 경우 스와이프 막기
            if (mMainBannerList.size() == 1) {
                topBannerPager.setPagingEnabled(false);
            } else {
                topBannerPager.setPagingEnabled(true);
            }
            if (mMainBannerList != null && mMainBannerList.size() >= 1) {
                // The starting page is random. For 4 banners, nextInt(4) picks a page from 0 to 3.
                int randomIndex = new Random().nextInt(mMainBannerList.size());
                topBannerPager.setCurrentItem(randomIndex);
            }
        }
    }

    public final void checkEventBanner() {
        // Asks for all event-banner types. EventBannerCheckCallback receives this activity and
        // handles the result, including the line banner.
        getEventBannerV3Check(BaseCompatActivity.EventBannerType.ALL, new EventBannerCheckCallback(this));
    }

    /**
     * Hides the project banner image when there is no banner object or its image URL is empty.
     * Otherwise it loads the image and makes it clickable with the banner data.
     */
    public final void updateProjectBanner() {
        MainDataV4_ProjectBanner projectInfo = UserSession.getInstance().getProjectBanner();
        if(projectInfo == null) {
            projectBannerImage.setVisibility(View.GONE);
            return;
        }
        projectBannerImage.setVisibility(View.VISIBLE);
        //이미지 없을 경우 영역 감추기 처리
        if(TextUtils.isEmpty(projectInfo.getImageUrl())) {
            projectBannerImage.setVisibility(View.GONE);
        } else {
            projectBannerImage.setVisibility(View.VISIBLE);
            Picasso.with(HomeActivity.this).load(projectInfo.getImageUrl()).into(projectBannerImage);

            //이미지 클릭 처리
            projectBannerImage.setOnClickListener(new ProjectBannerClickListener(this, projectInfo));
        }
    }

    /**
     * Hides the review container when the session has no weekly reviews. Otherwise it builds a
     * fresh adapter and indicator binding on each call.
     */
    public final void updateWeeklyReview() {
        mMainWeeklyList = UserSession.getInstance().getWeeklyReview();
        if(mMainWeeklyList == null || mMainWeeklyList.size() <= 0) {
            weeklyReviewContainer.setVisibility(View.GONE);
            return;

        }
        weeklyReviewContainer.setVisibility(View.VISIBLE);
        weeklyReviewAdapter = new WeeklyReviewAdapter(this, new WeeklyReviewClickListener(this));

        // 30 dp is converted to pixels. At a density of 3.0 this is 90 px on each side. Turning
        // off clipToPadding lets the neighbouring pages show inside that padding.
        int leftPadding =  (int) (30 * getResources().getDisplayMetrics().density);
        weeklyReviewPager.setClipToPadding(false);
        weeklyReviewPager.setPadding(leftPadding,0, leftPadding, 0);

        weeklyReviewAdapter.setDataList(mMainWeeklyList);
        weeklyReviewPager.setAdapter(weeklyReviewAdapter);
        weeklyReviewPager.addOnPageChangeListener(weeklyReviewPageListener);

        // The starting review page is drawn from 0 to 9. This range does not depend on the size of
        // mMainWeeklyList.
        int randomIndex = new Random().nextInt(10);
        weeklyReviewPager.setCurrentItem(randomIndex);

        // The indicator is attached after the adapter is set, so it reads the page count from the
        // pager.
        weeklyReviewIndicator.setViewPager(weeklyReviewPager);
    }

    /**
     * Fills the single featured new product, then builds an accordion of up to five new-product
     * lines from the session. In the accordion, one random line starts expanded, and only products
     * whose new flag is "Y" are listed.
     */
    public final void updateNewProductSection() {

        MainDataV4_WeeklyHotProduct newProductInfo1 = UserSession.getInstance().getWeeklyNewProduct();

        // When there is no featured product, the texts and image keep their layout defaults. The
        // click listener below is still set, but it is given null.
        if (newProductInfo1 != null) {
            newProductBrandText.setText(newProductInfo1.getBrandName());
            newProductNameText.setText(newProductInfo1.getLineName());
            newProductColorText.setText(newProductInfo1.getProductName());

            // If the image fails to load, a fallback drawable is used. The RESOURCE disk cache
            // strategy stores only the transformed image.
            Glide
                    .with(BaseCompatActivity.mContext)
                    .load(newProductInfo1.getProductImageUrl())
                    .error(R.drawable.l_00032)
                    .dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(newProductImage);
        }

        FrameLayout flWeeklyHotNewProduct = (FrameLayout) findViewById(R.id.flWeeklyHotNewProduct);
        flWeeklyHotNewProduct.setOnClickListener(new WeeklyProductClickListener(HomeActivity.this, newProductInfo1));

        moreNewLineLayout.setOnClickListener(new HomeNewLineClickListener(this));

        NewLinesV4Object newlineobject = UserSession.getInstance().getNewLines();

        if (newlineobject == null) {
            return;
        }
        // The list is emptied and then replaced, so the previous accordion data is dropped.
        if (newLines != null) {
            newLines.clear();
        }
        newLines = new ArrayList<>();

        // The cap is five lines. With 7 lines in the data, only indices 0 to 4 are considered.
        // Null entries are skipped, so newLines can end up with fewer entries than this count.
        int newLinesSize = newlineobject.getData().size();
        if (newLinesSize > 5) {
            newLinesSize = 5;
        }
        // When there are no lines, the whole new product area is hidden and the adapter is left
        // untouched.
        if (newLinesSize == 0) {
            newProductContainer.setVisibility(View.GONE);
            return;
        }
        newProductContainer.setVisibility(View.VISIBLE);

        for (int index = 0; index < newLinesSize; index++) {
            if (null == newlineobject.getData().get(index)) {
                continue;
            }
            newLines.add(newlineobject.getData().get(index));
        }

        // 레이아웃 세팅
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newProductList.setLayoutManager(layoutManager);
        List<MainNewLineAdapter.ListItem> data = new ArrayList<>();

        // 랜덤으로 펼쳐서 노출할 라인의 위치 선정
        int initIdx = new Random().nextInt(5);
        for (int index = 0; index < newLines.size(); index++) {
            if (index == initIdx) {
                // 펼쳐진 아코디언 메뉴 - 라인 정보 아래 신제품 정보를 바로 노출
                data.add(new MainNewLineAdapter.ListItem(0, newLines.get(index)));
                for (int idx = 0; idx < newLines.get(index).getProducts().size(); idx++) {
                    if (newLines.get(index).getProducts().get(idx).getNewYn().equals("Y")) {
                        data.add(new MainNewLineAdapter.ListItem(1, newLines.get(index).getProducts().get(idx)));
                    }
                }
            } else {
                // 아코디언 메뉴로 구성 할 경우 - 라인 정보 하나 있고 그 아래 해당 상품들 정보 있는 구조...
                MainNewLineAdapter.ListItem item0 = new MainNewLineAdapter.ListItem(0, newLines.get(index));
                // A collapsed header carries its products in invisibleChildren, so
                // MainNewLineAdapter can insert them when the header is expanded.
                item0.invisibleChildren = new ArrayList<>();
                if (index < 5) {
                    for (int idx = 0; idx < newLines.get(index).getProducts().size(); idx++) {
                        if (newLines.get(index).getProducts().get(idx).getNewYn().equals("Y")) {
                            item0.invisibleChildren.add(new MainNewLineAdapter.ListItem(1, newLines.get(index).getProducts().get(idx)));
                        }
                    }
                }
                data.add(item0);
            }
        }
        MainNewLineAdapter adapter = new MainNewLineAdapter(this, data);
        adapter.setOnItemClickListener(new NewLineItemClickListener(this));
        newProductList.setAdapter(adapter);
        // notifyAll must be called while holding the object's monitor, so the synchronized block
        // is required. It wakes any thread that is waiting on this list object.
        synchronized (newProductList) {
            newProductList.notifyAll();
        }
    }

    /**
     * The "more" listener is set before the null check, so it works even when the session has no
     * artist color data.
     */
    public final void updateArtistColor() {
        MainDataV4_ArtistColor artistColor = UserSession.getInstance().getArtistColor();

        moreArtistLayout.setOnClickListener(new ArtistMoreClickListener(this));

        if (artistColor == null) {
            return;
        }

        View llBg = findViewById(R.id.ll_bg_color);
        // The stored color has no leading '#', so one is prepended. For example, "FF336C" becomes
        // "#FF336C". Color.parseColor throws IllegalArgumentException for text that is not a valid
        // color.
        llBg.setBackgroundColor(Color.parseColor("#" + artistColor.getColor()));
        ((TextView) findViewById(R.id.tv_artist_name)).setText(artistColor.getArtistName());
        ((TextView) findViewById(R.id.tv_color_name)).setText(artistColor.getColorName());
        ((TextView) findViewById(R.id.tv_title)).setText(artistColor.getTitle());
        ((TextView) findViewById(R.id.tv_contents)).setText(artistColor.getContents());
        ImageView ivProfile = (ImageView) findViewById(R.id.iv_profile);
        Picasso.with(HomeActivity.this).load(artistColor.getArtistProfileUrl()).into(ivProfile);
        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);
        Picasso.with(HomeActivity.this).load(artistColor.getImageUrl()).into(ivImage);
        //태그 영역
        RecyclerView tagView = (RecyclerView) findViewById(R.id.rvArtistTags);
        tagView.setHasFixedSize(true);
        // A wrapping row layout, so tags flow left to right and move to a new line when a row is
        // full.
        FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(this);
        tagLayoutManager.setFlexWrap(FlexWrap.WRAP);
        tagLayoutManager.setFlexDirection(FlexDirection.ROW);
        tagLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagLayoutManager.setAlignItems(AlignItems.FLEX_START);
        tagView.setLayoutManager(tagLayoutManager);
        ArtistColorTagAdapter artistColorTagAdapter = new ArtistColorTagAdapter();
        artistColorTagAdapter.setTagList(artistColor.getTags());
        tagView.setAdapter(artistColorTagAdapter);

        artistColorTagAdapter.setOnItemClickListener(new HashtagClickListener(this));
        // Same pattern as the other lists: the monitor is taken only so that notifyAll may be
        // called on the tag view.
        synchronized (tagView) {
            tagView.notifyAll();
        }
    }

    /**
     * Only the first two casts are drawn, into the two fixed slots. Both click listeners receive
     * the whole list. With a null list, the method returns before any listener is set.
     */
    public final void updateCast() {
        List<MainDataV4_Cast> casts = UserSession.getInstance().getCast();

        if (casts == null) {
            return;
        }

        moreCastLayout.setOnClickListener(new CastMoreClickListener(this));
        castDetailLayout1.setOnClickListener(new FirstCastClickListener(this, casts));
        castDetailLayout2.setOnClickListener(new HomeCastClickListener(this, casts));

        for (int index = 0; index < casts.size(); index++) {
            if (index == 0) {
                Picasso.with(HomeActivity.this).load(casts.get(index).getThumbnailImageUrl()).into(castImageOne);
                // The title is the series name, a space, then the cast title. The bold pink spans
                // cover only the series-name prefix. With series "Tip" and title "Red", the text
                // is "Tip Red" and the span covers characters 0 to 3.
                SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(casts.get(index).getSeriesName() + " " + casts.get(index).getTitle().toString());
                stringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, casts.get(index).getSeriesName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF336C")), 0, casts.get(index).getSeriesName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                castTitleOne.setText(stringBuilder1);
            }
            if (index == 1) {
                    Picasso.with(HomeActivity.this).load(casts.get(index).getThumbnailImageUrl()).into(castImageTwo);
                    SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(casts.get(index).getSeriesName() + " " + casts.get(index).getTitle().toString());
                    stringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, casts.get(index).getSeriesName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF336C")), 0, casts.get(index).getSeriesName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    castTitleTwo.setText(stringBuilder1);
            }
        }
    }

    /**
     * Shows the weekly brand at the given index: its name, description, media, a "(n/total)"
     * refresh label, and an accordion of its lines where only the first line starts expanded. The
     * index must be between 0 and the data size minus one.
     */
    public final void showWeeklyBrand(int index) {
        if (weeklyBrands == null) {
            return;
        }
        if (weeklyBrands.getData() == null) {
            return;
        }

        // The list is emptied and then replaced with a copy of this brand's lines.
        if (brandLines != null) {
            brandLines.clear();
        }
        brandLines = new ArrayList<>();
        brandLines.addAll(weeklyBrands.getData().get(index).getLines());

        ((TextView) findViewById(R.id.tvRefresh)).setText("(" + String.valueOf(index + 1) + "/" + String.valueOf(weeklyBrands.getData().size()) + ")" + "새로보기");
        ((TextView) findViewById(R.id.tvWeeklyBrandName)).setText(weeklyBrands.getData().get(index).getBrandName());
        ((TextView) findViewById(R.id.tvWeeklyBrandContents)).setText(weeklyBrands.getData().get(index).getBrandDesc());
        FrameLayout flBrandPlay = (FrameLayout) findViewById(R.id.flBrandPlay);
        flBrandPlay.setOnClickListener(new BrandClickListener(this, index));

        Glide.with(this).load(weeklyBrands.getData().get(index).getBrandCircleImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) findViewById(R.id.ivWekklyBrandImg));

        // For file type "I", the brand file itself is shown as an image without the play icon. For
        // "S", its thumbnail is shown with the play icon. Any other type leaves both views as the
        // previous brand set them.
        if (weeklyBrands.getData().get(index).getBrandFileType().equals("I")) {
            Picasso.with(HomeActivity.this).load(weeklyBrands.getData().get(index).getBrandFileUrl()).into((ImageView) findViewById(R.id.ivPlayImage));
            findViewById(R.id.ivPlay).setVisibility(View.GONE);
        } else if (weeklyBrands.getData().get(index).getBrandFileType().equals("S")) {
            Picasso.with(HomeActivity.this).load(weeklyBrands.getData().get(index).getThumbnailFileUrl()).into((ImageView) findViewById(R.id.ivPlayImage));
            findViewById(R.id.ivPlay).setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        weeklyBrandList.setLayoutManager(layoutManager);

        // 이번주 추천 브랜드 아코디언 메뉴
        List<MainWeeklyBrandAdapter.DataItem> data = new ArrayList<>();
        for (int index2 = 0; index2 < brandLines.size(); index2++) {
            // The first line is added with its products already visible. Every other line keeps
            // its products in invisibleChildren until it is expanded.
            if (index2 == 0) {
                // 첫번째 라인은 상품 정보를 펼쳐서 노출
                data.add(new MainWeeklyBrandAdapter.DataItem(0, brandLines.get(index2)));
                for (int idx = 0; idx < brandLines.get(index2).getProducts().size(); idx++) {
                    data.add(new MainWeeklyBrandAdapter.DataItem(1, brandLines.get(index2).getProducts().get(idx)));
                }
            } else {
                // 아코디언 메뉴로 구성 할 경우 - 라인 정보 하나 있고 그 아래 해당 상품들 정보 있는 구조...
                MainWeeklyBrandAdapter.DataItem item0 = new MainWeeklyBrandAdapter.DataItem(0, brandLines.get(index2));
                item0.invisibleChildren = new ArrayList<>();
                for (int idx = 0; idx < brandLines.get(index2).getProducts().size(); idx++) {
                    item0.invisibleChildren.add(new MainWeeklyBrandAdapter.DataItem(1, brandLines.get(index2).getProducts().get(idx)));
                }
                data.add(item0);
            }
        }
        MainWeeklyBrandAdapter adapter = new MainWeeklyBrandAdapter(this, data);
        adapter.setOnItemClickListener(new HomeBrandClickListener(this));
        weeklyBrandList.setAdapter(adapter);
        synchronized (weeklyBrandList) {
            weeklyBrandList.notifyAll();
        }
    }

    public final void handlePushLink(String pushLink) {
        // split with limit -1 keeps empty parts. A link with no '?' becomes the pair [link, ""],
        // so parts[1] always exists. An empty query then splits to [""], matches no key, and opens
        // nothing.
        String[] parts = pushLink.contains("?") ? pushLink.split("\\?", -1) : new String[]{pushLink, ""};
        // A push link is expected as "<anything>?key=value". For example, "...?event_id=12" gives
        // parts[1] = "event_id=12" and arr = ["event_id", "12"]. The value "main_id=0" means stay on
        // the home screen, and keys not listed below (or a link with no query) are ignored.
        if(!"main_id=0".equals(parts[1])) {
            String[] arr = parts[1].split("=", -1);
            // Each branch passes arr[1] as the detail code under the extra key its target screen
            // reads. brand_id opens the brand list and ignores the value.
            if ("notice_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                intent.putExtra("intent_notice_code", arr[1]);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("event_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), EventDetailActivity.class);
                intent.putExtra("intent_event_code", arr[1]);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("beautyCast_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), CastDetailActivity.class);
                intent.putExtra("intent_cast_no", arr[1]);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("alarm_id".equals(arr[0])) {
                // A logged-out user goes to login with request code 101. onActivityResult then
                // opens the alarm list after a successful login.
                if (UserSession.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), AlarmListActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    moveLogin();
                }
            } else if ("talk_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), FreeTalkDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", arr[1]);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("brand_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), BrandListWebActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if ("trendlip_id".equals(arr[0])) {
                Intent intent = new Intent(getApplicationContext(), TrendLipActivity.class);
                intent.putExtra("intent_trend_lip_request_no", arr[1]);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if (arr.length > 1) {
                // product_id, tip_id and review_id push links open their screens as web links do.
                openDeepLink(arr[0], arr[1]);
            }
        }
    }

    /**
     * SINGLE_TOP reuses a login screen that is already on top. The result comes back to
     * onActivityResult under request code 101.
     */
    public void moveLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity", "onClick");
    }

    @Override
    public void onBackPressed() {
        backPressHandler.onBackPressed();
    }

    public void getNoticePopup(){
        // Uses the same request name as requestEventPopup. The "N" argument and
        // NoticePopupCallback set this request apart from the "E" event popup request.
        NetworkHelper.getInstance().connect("callMainPopup", new NoticePopupCallback(this), "N");
    }

    /**
     * A static bridge so that code holding the activity, such as the delayed runnable posted in
     * onResume, can trigger the event popup request.
     */
    public static void showEventPopup(HomeActivity activity) {
        activity.requestEventPopup();
    }

    //이벤트 팝업 정보를 요청합니다.
    public final void requestEventPopup(){
        NetworkHelper.getInstance().connect("callMainPopup", new EventPopupCallback(this), "E");
    }

    /**
     * Opens the detail screen for a deep-link key and id. "main_id" stays on home and only clears
     * the push analytics flag. An unknown key opens nothing. Both fields are cleared afterwards in
     * every case, so handlePendingLink will not open the same link again.
     */
    public final void openDeepLink(String linkType, String linkId) {

        switch(linkType) {
            case "main_id":
                UserSession.getInstance().setPushDirectGaShow(false);
                break;
            case "product_id": /* product_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                intent.putExtra("productCode", linkId);
                intent.putExtra("turnType", getString(R.string.turn_18));
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "review_id": /* review_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), BeautyTalkEvaluationDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", linkId);
                startActivity(intent);
            }
            break;
            case "event_id": /* event_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), EventDetailActivity.class);
                intent.putExtra("intent_event_code", linkId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "notice_id": /* notice_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                intent.putExtra("intent_notice_code", linkId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "beautyCast_id": /* beautyCast_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), CastDetailActivity.class);
                // CastDetailActivity reads the cast id under "intent_cast_no", as handlePushLink passes it.
                intent.putExtra("intent_cast_no", linkId);

                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "alarm_id": /* alarm_id 딥 링크 처리*/ {
                if (UserSession.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), AlarmListActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    moveLogin();
                }
            }
            break;
            case "tip_id": /* tip_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), BeautyTalkTipDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", linkId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "talk_id": /* talk_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), FreeTalkDetailActivity.class);
                intent.putExtra("intent_talk_detail_article_no", linkId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "brand_id": /* brand_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), BrandListWebActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "trendlip_id": /* trendlip_id 딥 링크 처리*/ {
                Intent intent = new Intent(getApplicationContext(), TrendLipActivity.class);
                intent.putExtra("intent_trend_lip_request_no", linkId);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            default: {
                this.linkType = "";
                this.linkId = "";
            }
            break;
        }
        // This runs after every case, including the cases that start another screen, so the stored
        // link is consumed exactly once.
        this.linkType = "";
        this.linkId = "";

    }

    /**
     * Each footer item gets its own listener object bound to this activity. Setting them again on
     * a reload simply replaces the earlier ones.
     */
    public final void setFooterListeners() {
        findViewById(R.id.llAddProduct).setOnClickListener(new AddProductClickListener(this));

        findViewById(R.id.llService).setOnClickListener(new ServiceClickListener(this));

        findViewById(R.id.llInstargram).setOnClickListener(new HomeInstagramClickListener(this));

        findViewById(R.id.tvTerm).setOnClickListener(new TermClickListener(this));

        findViewById(R.id.tvPersonalInfo).setOnClickListener(new PersonalInfoClickListener(this));
    }

    /**
     * 컬러리스트 추천 브랜드 정보 업데이트
     */
    public final void updateRecommendBrands() {
        List<MainDataV4_Brand> brands = UserSession.getInstance().getBrands();
        // With no brands, both the section and its list are hidden. With brands present, the list
        // scrolls horizontally and does not scroll together with the page.
        if(brands != null && brands.size() > 0) {
            moreRecommendBrandLayout.setOnClickListener(new RecommendBrandMoreClickListener(this));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_recommand_brand);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseCompatActivity.mContext);
            // Auto-measure lets the horizontal list size its height to its items while it sits
            // inside the scrolling page.
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            MainBrandAdapter mainBrandAdapter = new MainBrandAdapter(brands);
            recyclerView.setAdapter(mainBrandAdapter);
            mainBrandAdapter.setOnItemClickListener(new RecommendBrandItemClickListener(this));

        } else {
            recommendBrandLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_recommand_brand);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 컬러리스트 이벤트 영역 업데이트
     */
    public final void updateEvents() {
        // The "more" listener is set before the null check, so it works even when there are no
        // events. A null list returns early, and an empty list leaves the section unfilled.
        moreEventLayout.setOnClickListener(new EventMoreClickListener(this));
        List<MainDataV4_Event> events = UserSession.getInstance().getEvents();
        if(events == null) return;

        if (events.size() > 0) {
            MainDataV4_Event firstEvent = events.get(0);
            ImageView ivImg = (ImageView) findViewById(R.id.ivEventImg);
            Picasso.with(HomeActivity.this).load(firstEvent.getThumbnailImageUrl()).into(ivImg);

            View flView = findViewById(R.id.flEvent);
            flView.setOnClickListener(new HomeFeaturedEventClickListener(this, events, firstEvent));
            ((TextView) findViewById(R.id.tvDDay)).setText("D-" + firstEvent.getDday());
            ((TextView) findViewById(R.id.tvEventPeriod)).setText(firstEvent.getEventTime());

            eventList.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            eventList.setHasFixedSize(true);
            eventList.setLayoutManager(layoutManager);
            // The first event is shown in the header card above, so it is removed from a copy
            // before the rest of the list goes to MainEventAdapter; the session's list stays whole.
            List<MainDataV4_Event> otherEvents = new ArrayList<>(events);
            otherEvents.remove(0);
            MainEventAdapter adapter = new MainEventAdapter(this, otherEvents);
            adapter.setOnItemClickListener(new HomeEventClickListener(this));
            eventList.setAdapter(adapter);
        }
    }

    /**
     * A null notice list returns after the "more" listener is set. Any other list, even an empty
     * one, is handed to a new adapter.
     */
    public final void updateNotices() {
        moreNoticeLayout.setOnClickListener(new NoticeClickListener(this));

        List<MainDataV4_Notice> notices = UserSession.getInstance().getNotices();

        if(notices == null) return;

        // 레이아웃 세팅
        noticeList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeList.setHasFixedSize(true);
        noticeList.setLayoutManager(layoutManager);

        // 어댑터 세팅
        MainNoticeAdapter adapter = new MainNoticeAdapter(this, notices);
        adapter.setOnItemClickListener(new HomeNoticeClickListener(this));
        noticeList.setAdapter(adapter);
    }

    /**
     * Sets the icon of menu item 3 and then opens any pending link. Because onCreate calls this
     * after initMainSections, links open over a home screen that is already filled.
     */
    public final void setTalkTabIcon() {
        //Set Talk Tab Icon
        getBottomBar().getMenu().getItem(3).setIcon(getDrawable(R.drawable.talk_unselected));
        handlePendingLink();
    }

    /**
     * A push link takes priority over a scheme or web link. The push link is cleared here, while
     * openDeepLink clears linkType and linkId itself.
     */
    public final void handlePendingLink() {
        if (!"".equals(pushLink)) {
            handlePushLink(pushLink);
            pushLink = "";
        } else if (!"".equals(linkType)) {
            openDeepLink(linkType, linkId);
        }
    }

    //상단 배너 리스너
    public ViewPager.OnPageChangeListener topBannerPageListener = new HomeBannerPageListener(this);

    //이번주 추천 리뷰 리스너
    public ViewPager.OnPageChangeListener weeklyReviewPageListener = new CastPageChangeListener(this);

    /**
     * A separate CastPageChangeListener instance from the one used for the weekly reviews. Nothing
     * else in this class registers it.
     */
    public ViewPager.OnPageChangeListener castPageListener = new CastPageChangeListener(this);

    /**
     * Returns the Base64 text, without line breaks, of the SHA digest of the first signing
     * certificate. It returns null when there is no package info, or when every digest attempt
     * fails. getPackageInfo throws NameNotFoundException if the package is not found. The context
     * argument is not used.
     */
    public String getKeyHash(Context context) throws PackageManager.NameNotFoundException {

        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        if (packageInfo == null) {
            return null;
        }

        for (Signature signature : packageInfo.signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The return inside the loop means that only the first signature is ever hashed.
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void showFirstStartDialog() {
        Dialog dialog = new AccessPopupDialog(this);
        // The no-title feature must be requested before the dialog shows its content, so this call
        // comes before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // What follows the first-start dialog is left to FirstStartDismissListener, which receives
        // this activity.
        dialog.setOnDismissListener(new FirstStartDismissListener(this));
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the main-screen flag that onCreate set to true.
        MainStateManager.getInstance().setMainYN(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started by moveLogin uses request code 101. After it, the alarm list
        // opens only if the result is OK and the session reports a logged-in user.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {

                if(UserSession.getInstance().isLogin()) {
                    startActivity(new Intent(getApplicationContext(), AlarmListActivity.class));
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Restores the session from four cached JSON strings in preferences. Any exception, including
     * a null parse result followed by a getter call, propagates to onCreate, which then shows
     * ErrorActivity.
     */
    public final void loadCachedData(){
        // 1. 캐쉬 데이타를 가져 온다.
        String weeklyReview = preference.getData("main_data");
        String weeklyHotLip = preference.getData("weekly_hot_lip");
        String newLine1 = preference.getData("new_lines");
        String weeklyBrand = preference.getData("weekly_brand");

        // 2. 캐쉬 데이타를 파싱한다.
        MainDataV4Object mainData = gson3.fromJson(weeklyReview,MainDataV4Object.class);

        // 3. 세션에 저장한다.
        UserSession.getInstance().setHomeTopBanners(mainData.getMainBanners());
        UserSession.getInstance().setArtistColor(mainData.getArtistColor());
        UserSession.getInstance().setWeeklyHotLipTags(mainData.getWeeklyLipsCategories());
        UserSession.getInstance().setWeeklyNewProduct(mainData.getWeeklyHotProduct());
        UserSession.getInstance().setWeeklyReview(mainData.getWeeklyReviews());
        UserSession.getInstance().setProjectBanner(mainData.getProjectBanner());
        UserSession.getInstance().setBrands(mainData.getSuggestBrands());

        UserSession.getInstance().setCast(mainData.getCasts());
        UserSession.getInstance().setEvents(mainData.getEvents());

        UserSession.getInstance().setNotices(mainData.getNotices());
        UserSession.getInstance().setMainLabel(mainData.getMainLabels());

        // The hot-lip, new-line and weekly-brand caches are parsed separately. Their results are
        // stored as they are, even when a result is null.
        WeeklyHotLipV4Object data = gson3.fromJson(weeklyHotLip,WeeklyHotLipV4Object.class);
        UserSession.getInstance().setWeeklyHotLip(data);

        NewLinesV4Object data2 = gson3.fromJson(newLine1,NewLinesV4Object.class);
        UserSession.getInstance().setNewLines(data2);

        WeeklyBrandV4Object data3 = gson3.fromJson(weeklyBrand,WeeklyBrandV4Object.class);
        UserSession.getInstance().setWeeklyBrands(data3);
    }

    /**
     * 외부에서 Scheme Data를 전달 받았는지 여부를 파악하고 데이터를 처리한다.
     */
    public final void parseSchemeData() {

        String scheme_data = ColorTailorPreference.getInstance(this).getData("scheme_data");
        if(scheme_data.isEmpty()){
            return;
        }
        //두번 처리방지로 값 제거
        ColorTailorPreference.getInstance(this).saveData("scheme_data", "");

        try {
            //이스케이프 처리된 상태
            JSONObject jsonObject = new JSONObject(scheme_data);

            // A missing or null deepLink returns early and leaves linkType and linkId as they
            // were.
            if(jsonObject.isNull("deepLink")) {
                return;
            }
            String deeplinkStr = jsonObject.getString("deepLink");

            //딥링크 문자열을 한번 더 파싱한다.
            JSONObject deeplinkObject = new JSONObject(deeplinkStr);
            if(!deeplinkObject.isNull("main_id")) { /* main_id 딥 링크 처리*/
                linkType = "main_id";
                linkId = deeplinkObject.getString("main_id");
            } else if(!deeplinkObject.isNull("product_id")) { /* product_id 딥 링크 처리*/
                linkType = "product_id";
                linkId = deeplinkObject.getString("product_id");
            } else if(!deeplinkObject.isNull("review_id")) { /* review_id 딥 링크 처리*/
                linkType = "review_id";
                linkId = deeplinkObject.getString("review_id");
            } else if(!deeplinkObject.isNull("event_id")) { /* event_id 딥 링크 처리*/
                linkType = "event_id";
                linkId = deeplinkObject.getString("event_id");
            } else if(!deeplinkObject.isNull("notice_id")) { /* notice_id 딥 링크 처리*/
                linkType = "notice_id";
                linkId = deeplinkObject.getString("notice_id");
            } else if(!deeplinkObject.isNull("beautyCast_id")) { /* beautyCast_id 딥 링크 처리*/
                linkType = "beautyCast_id";
                linkId = deeplinkObject.getString("beautyCast_id");
            } else if(!deeplinkObject.isNull("alarm_id")) { /* alarm_id 딥 링크 처리*/
                linkType = "alarm_id";
                linkId = deeplinkObject.getString("alarm_id");
            } else if(!deeplinkObject.isNull("tip_id")) { /* tip_id 딥 링크 처리*/
                linkType = "tip_id";
                linkId = deeplinkObject.getString("tip_id");
            } else if(!deeplinkObject.isNull("talk_id")) { /* talk_id 딥 링크 처리*/
                linkType = "talk_id";
                linkId = deeplinkObject.getString("talk_id");
            } else if(!deeplinkObject.isNull("brand_id")) { /* brand_id 딥 링크 처리*/
                linkType = "brand_id";
                linkId = deeplinkObject.getString("brand_id");
            } else if(!deeplinkObject.isNull("trendlip_id")) { /* trendlip_id 딥 링크 처리*/
                linkType = "trendlip_id";
                linkId = deeplinkObject.getString("trendlip_id");
            } else {
                linkType = "";
                linkId = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**==========================================================================
     * 업데이트 부분들
     * ==========================================================================
     */
    // 메인 라벨 정보 업데이트 - 첫번째 라벨은 상세 영역에, 나머지는 하위 라벨 영역에 표시
    public final void updateMainLabels() {
        // A copy is made so that removing the first label does not change the session's list. An
        // empty list leaves the whole tone-lip area untouched.
        List<MainDataV4_MainLabel> labels = new ArrayList<>();
        labels.addAll(UserSession.getInstance().getMainLabel());
        if (labels.size() <= 0) {
            return;
        }
        // The three sub-label containers are appended on every call. Each gets a
        // SeasonTabClickListener bound to its own group.
        toneLipGroups.add(findViewById(R.id.lyToneLipSub1));
        toneLipGroups.add(findViewById(R.id.lyToneLipSub2));
        toneLipGroups.add(findViewById(R.id.lyToneLipSub3));
        for (ViewGroup group : toneLipGroups) {
            group.setOnClickListener(new SeasonTabClickListener(this, group));
        }
        MainDataV4_MainLabel firstLabel = labels.get(0);
        // The first label goes to the detail area, and the remaining labels map in order onto the
        // sub groups. For example, labels [A, B, C, D] put A in the detail area and B, C, D in
        // groups 1, 2, 3.
        labels.remove(0);
        updateToneLipLabels(labels);
        updateToneLipDetail(firstLabel);
    }

    // 톤 립 하위 라벨 목록 업데이트
    public final void updateToneLipLabels(List<MainDataV4_MainLabel> labels) {
        // Label i is placed in toneLipGroups[i], so the list of labels must not be longer than the
        // list of groups.
        for(int index = 0 ; index < labels.size();  index++) {
            ViewGroup group = toneLipGroups.get(index);
            View itemView = group.getChildAt(0);

            // The item view is inflated only once per group. Later calls reuse child 0 and only
            // rebind it. It is inflated with attachToRoot false and then added by hand.
            if(itemView == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                itemView = inflater.inflate(R.layout.item_main_label2, group,false);
                group.addView(itemView);
            }

            TextView colorText = (TextView) itemView.findViewById(R.id.tvLabelPersonalColor);
            ImageView colorImage = (ImageView) itemView.findViewById(R.id.ivLabelPersonalColor);
            ImageView profileImage = (ImageView) itemView.findViewById(R.id.ivLabelProfile);
            TextView nickNameText = (TextView) itemView.findViewById(R.id.tvLabelNickName);

            MainDataV4_MainLabel data = labels.get(index);
            // A null label leaves its group showing whatever it had before, and the group's tag is
            // not changed either.
            if(data != null) {
                Picasso.with(this).load(NetworkConst.IMAGE_HOST+ data.getUserProfileImageUrl())
                        .placeholder(R.drawable.ap2_icon_g_b_my_58).into(profileImage);
                if (data.getUserNickname() != null) {
                    nickNameText.setText(data.getUserNickname());
                }

                if (data.getItemType() != null) {
                    applyPersonalColorStyle(data.getItemType(), colorText, colorImage);
                }
                // The group's tag is set to the label's item type, which may be null.
                group.setTag(data.getItemType());
            }
        }
    }
    // 선택된 라벨의 상세 정보 업데이트
    public final void updateToneLipDetail(MainDataV4_MainLabel label) {
        if (label != null) {
            if (label.getUserProfileImageUrl() != null) {
                // Image paths are relative, so they are prefixed with the image host. A null path
                // uses a local drawable instead.
                Picasso.with(HomeActivity.this)
                        .load(NetworkConst.IMAGE_HOST + label.getUserProfileImageUrl())
                        .into(userProfileImage);
            } else {
                userProfileImage.setImageResource(R.drawable.ap2_icon_g_b_my_58);
            }

            userProfileImage.setOnClickListener(new ProfileClickListener(this, label));

            if (label.getProduct().getProductImageUrl() != null) {
                Picasso.with(HomeActivity.this)
                        .load(NetworkConst.IMAGE_HOST + label.getProduct().getProductImageUrl())
                        .into(productImage);
            } else {
                productImage.setImageResource(R.drawable.image);
            }

            productImage.setOnClickListener(new ProductLabelClickListener(this, label));

            applyPersonalColorStyle(label.getItemType(), personalColorLabelText, toneImage);

            if (label.getUserNickname() != null) {
                toneText.setText(label.getUserNickname());
            } else {
                toneText.setText("");
            }

            if (label.getUserDesc() != null) {
                contentText.setText(label.getUserDesc());
            } else {
                contentText.setText("");
            }

            if (label.getProduct().getBrandName() != null) {
                mainLabelBrandText.setText(label.getProduct().getBrandName());
            } else {
                mainLabelBrandText.setText("");
            }

            if (label.getProduct().getProductName() != null) {
                mainLabelProductText.setText(label.getProduct().getLineName());
            } else {
                mainLabelProductText.setText("");
            }

            if (label.getProduct().getProductTypeName() != null) {
                mainLabelColorText.setText(label.getProduct().getProductName());
            } else {
                mainLabelColorText.setText("");
            }

            applyProductColors(label.getProduct());

            // Label code "1", "2" or "3" picks the badge drawable. Any other non-null code makes
            // the badge visible but keeps the image it already had.
            if (label.getLabelCode() != null) {
                tagImage.setVisibility(View.VISIBLE);
                switch (label.getLabelCode()) {
                    case "1":
                        tagImage.setImageResource(R.drawable.bestem);
                        break;
                    case "2":
                        tagImage.setImageResource(R.drawable.o_ktem);
                        break;
                    case "3":
                        tagImage.setImageResource(R.drawable.sadtem);
                        break;
                }
            } else {
                tagImage.setVisibility(View.GONE);
            }

            RecyclerView hashtagView = (RecyclerView) findViewById(R.id.rvToneTags);
            hashtagView.setHasFixedSize(true);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            hashtagView.setLayoutManager(layoutManager);
            ToneTagAdapter toneTagAdapter = new ToneTagAdapter();
            toneTagAdapter.setTagList(label.getUserTags());
            hashtagView.setAdapter(toneTagAdapter);

            toneTagAdapter.setOnItemClickListener(new ToneTagClickListener(this));
        }
    }

    /**
     * 하위 라벨 목록을 다시 표시한다.
     */
    public static void refreshToneLipLabels(HomeActivity activity, List list) {
        activity.updateToneLipLabels(list);
    }

    /**
     * 라벨 상세 정보를 다시 표시한다.
     */
    public static void refreshToneLipDetail(HomeActivity activity, MainDataV4_MainLabel label) {
        activity.updateToneLipDetail(label);
    }

    /**
     * 퍼스널 컬러에 맞는 텍스트, 색상, 아이콘을 표시한다.
     **/
    public final void applyPersonalColorStyle(String colorCode, TextView textView, ImageView imageView) {
        if (TextUtils.isEmpty(colorCode)) return;

        switch (colorCode.trim().toUpperCase()) {
            case "SPRING":
                textView.setText(getString(R.string.desc_profile_personal_color_spring));
                textView.setTextColor(Color.parseColor("#ffbaba"));
                imageView.setImageResource(R.drawable.ic_spring);
                break;
            case "SUMMER":
                textView.setText(getString(R.string.desc_profile_personal_color_summer));
                textView.setTextColor(Color.parseColor("#73e9e4"));
                imageView.setImageResource(R.drawable.ic_summer);
                break;
            case "AUTUMN":
                textView.setText(getString(R.string.desc_profile_personal_color_autumn));
                textView.setTextColor(Color.parseColor("#ff8a75"));
                imageView.setImageResource(R.drawable.ic_fall);
                break;
            case "WINTER":
                textView.setText(getString(R.string.desc_profile_personal_color_winter));
                textView.setTextColor(Color.parseColor("#9293ff"));
                imageView.setImageResource(R.drawable.ic_winter);
                break;
        }
    }

    //제품 정보 컬러 아이콘 설정
    public final void applyProductColors(Product product) {
        if (product != null) {
            List<String> productPersonalColors = product.getProductPersonalColors();
            productPersonalColors.size();

            hideProductColorIcons();

            // The order of entries matters, because an unknown entry hides every icon. For
            // example, ["SPRING","X"] ends with none visible, while ["X","SPRING"] ends with
            // spring visible.
            for (String type : productPersonalColors) {
                applyPersonalColorTag(type);
            }
        }
    }

    /**
     * 컬러 타입 아이콘 표시
     **/
    public final void applyPersonalColorTag(String colorCode) {

        if (TextUtils.isEmpty(colorCode)) return;

        switch (colorCode.trim().toUpperCase()) {
            case "SPRING":
                springImage.setVisibility(View.VISIBLE);
                break;
            case "SUMMER":
                summerImage.setVisibility(View.VISIBLE);
                break;
            case "AUTUMN":
                fallImage.setVisibility(View.VISIBLE);
                break;
            case "WINTER":
                winterImage.setVisibility(View.VISIBLE);
                break;
            default:
                hideProductColorIcons();
                break;
        }
    }

    //제품 컬러 타입 아이콘 감추기, show 로직은 applyPersonalColorTag 에 통합함
    public final void hideProductColorIcons() {
        springImage.setVisibility(View.GONE);
        summerImage.setVisibility(View.GONE);
        fallImage.setVisibility(View.GONE);
        winterImage.setVisibility(View.GONE);
    }
}
