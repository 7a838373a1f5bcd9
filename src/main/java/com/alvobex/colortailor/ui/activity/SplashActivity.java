/*
 * Runs the app's launch screen: it sets up the push SDK, reads a push link and a deep link from
 * the launching intent, plays a staggered animation of six bars and two logos, and sends a
 * version-check request whose callback object is built around this activity. Leaving the screen
 * needs two things: onSplashComplete sets splashFinished and opens home only if homeReady is
 * already true, and the static setHomeReady and isSplashFinished let outside code handle the other
 * order. A pending password change turns completion into a dialog, and its result returns through
 * onActivityResult, which calls onSplashComplete again. The static helpers take the activity as an
 * argument and read, write or call its members for the callback and listener objects built with
 * this.
 */
package com.alvobex.colortailor.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.ga.GaEventMessageService;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.push.NotiReceiver;
import com.alvobex.colortailor.module.push.PushReceiver;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;
import com.alvobex.colortailor.vo.AutoSignInVO;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tms.sdk.TMS;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.NotificationConfig;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.NetworkLog;

import unnamed.AppConstants;
import unnamed.SplitBar5Starter;
import unnamed.UserSession;
import unnamed.SplitBar6LogoStarter;
import unnamed.SplashResponseCallback;
import unnamed.SplashUrlCallback;
import unnamed.SplashMainDataCallback;
import com.bumptech.glide.Glide;
import unnamed.WeeklyLipsCallback;
import unnamed.SplashNewLinesResponseCallback;
import unnamed.WeeklyBrandCallback;
import unnamed.GaServiceStarter;
import unnamed.SplashAutoSignInResponseCallback;
import unnamed.SplashVersionCallback;
import unnamed.ForcedUpdateKeyListener;
import unnamed.ForcedUpdateClickListener;
import unnamed.SplashAnimationListener;
import unnamed.AlphaInAnimationListener;
import unnamed.AlphaLeftAnimationListener;
import unnamed.SplitBar2Starter;
import unnamed.SplitBar3Starter;
import unnamed.SplashAnimationStarter;

// [ColorTailor]
public class SplashActivity extends AppCompatActivity {

    /**
     * Six bars placed side by side, one barOffset apart; all start invisible and are revealed one
     * at a time by the animation sequence.
     */
    public ImageView splitBar1, splitBar2, splitBar3, splitBar4, splitBar5, splitBar6;
    public ImageView logo1, logo2;
    /**
     * Each bar gets its own Animation loaded from the same resource, so each can start on its own
     * schedule without sharing progress with the others.
     */
    public Animation splitBarAnim1, splitBarAnim2, splitBarAnim3, splitBarAnim4, splitBarAnim5, splitBarAnim6;
    public Animation scaleAnimation, alphaLeftAnimation, alphaInAnimation;
    public ColorTailorPreference preferences;
    /**
     * Bound to the main looper and handed out only through getHandler; the delayed starters in
     * initSplashViews create their own Handlers instead.
     */
    public Handler handler;

    public Context context;
    public Gson gson;
    /**
     * Width of one bar column in pixels: screen width divided by 6, or 180 when the display size
     * cannot be read.
     */
    public int barOffset;

    /**
     * An empty string means "no link"; goToHome compares against "" to decide whether to forward
     * each link to the home screen.
     */
    public String mPushLink = "";
    public String mWebLink = "";
    public String mWebLinkId = "";

    /**
     * Set from outside through setHomeReady; goToHome runs from onSplashComplete only when this is
     * already true.
     */
    public boolean homeReady = false;
    /**
     * Set only by onSplashComplete, once the password-change step is done or was not needed.
     */
    public boolean splashFinished = false;
    /**
     * Checked and cleared by onSplashComplete, so the password dialog is shown at most once for
     * each time it is set.
     */
    public boolean passwordChangeNeeded = false;

    /**
     * Holds the password-change dialog; the forced-update dialog uses its own local variable.
     */
    public AlertDialog dialog;

    public FirebaseAnalytics analytics;

    /* ###########################################################################################
     * [Activity Life Cycle]
     * ###########################################################################################
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens a render measurement for the CREATED stage; the matching endRender at the end of
        // onCreate brackets all the setup work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The constructor takes the main looper explicitly, so the handler always posts to the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // FCM 설정 및 SDK 초기화
        new TMS.Builder()

                .setDebugEnabled(NetworkConst.SHOW_LOG_MODE)
                .setDebugTag("TMS")
                .setPrivateEnabled(true)
                .setPrivateServerUrl("", "")
                .setFirebaseSenderId("YOUR_FIREBASE_SENDER_ID")
                .setServerAppKey("YOUR_TMS_SERVER_APP_KEY")
                .setServerUrl("http://203.0.113.10/msg/") //Mobile push Server

                .setNotificationConfig(new NotificationConfig.Builder()
                    /*
                    Notification 색상 설정 (ex. "#FFFFFF")
                    */
                        .setColor("#000000")
                    /*
                    Notification 확장형 설정
                    */
                        .setExpandable(true, "")
                    /*
                    벨소리 설정
                    */
                        .setRing(true)
                    /*
                    진동설정
                    */
                        .setVibrate(false)
                    /*
                    Notification 쌓임 설정
                    */
                        .setStackable(true)
                    /*
                    화면깨우기설정
                    */
                        .setWakeLockScreen(true)
                        /*
                         * Noti small icon, large icon 설정
                         */
                        .setSmallIcon(R.drawable.ap2_push_ct_logo)
                        .setLargeIcon(R.drawable.ap2_push_ct_logo)
                        .setSound(0) // 사운드 설정

                        .setClickListener("com.alvobex.colortailor.push.notification", NotiReceiver.class)
                        .setEventListener("com.alvobex.colortailor.push.pushEvent", PushReceiver.class)//noti event receiver 설정
                        .setChannelName("") // channelName 설정
                        .setChannelDescription("") // channelDescription 설정
                        .setCanModifyChannelByUser(true) // user앱 설정에서 채널을 수정할 수 있는 여부 셋팅
                        .setShowPopupActivity(false, true) // noti 킬 경우 팝업액티비티 띄우기 설정
                        .create())

                /*
                 * 배지 설정
                 */
                .setBadgeConfig(new BadgeConfig.Builder()
                        .setNotificationBadgeEnabled(true)
                        .create())

                .build(getApplicationContext()); // TMS 초기화

        // Runs after the push SDK above has been built with the application context.
        GlobalApplication.getInstance().doTmsDeviceCertJob();

        // The push link is copied from the extra only while the field is still empty, so an
        // existing value is never overwritten.
        if (getIntent().hasExtra("push_link")) {
            if ("".equals(mPushLink)) {
                mPushLink = getIntent().getStringExtra("push_link");

                NetworkLog.d("TMS-PUSH", "[Splash - onCreate] - (Noti) mPushLink : " + mPushLink);
            }
        }

        // Tries the intent data's targetUrl query parameter first and rewrites one scheme and host
        // prefix into the other. A missing data URI or a missing parameter throws, and the catch
        // then falls back to the raw intent data, which may itself be null.
        Uri deepLink = null;
        try {
            Intent intent = getIntent();
            String url = intent.getData().getQueryParameter("targetUrl");
            url = url.replace("colortailordeeplink://deeplink", "colortailor://com.alvobex.colortailor");
            deepLink = Uri.parse(url);
        }
        catch (Exception e) {
            deepLink = getIntent().getData();
        }
        if (deepLink != null) {
            String scheme = deepLink.getScheme();
            String url = deepLink.toString();
            String host = deepLink.getHost();
            if ("colortailor".equals(scheme) && "com.alvobex.colortailor".equals(host)) {
                url = url.contains("?") ? url.split("\\?", -1)[1] : "";
                String[] arr = url.split("=");

                mWebLink = arr[0];
                // Only the first "=" matters: "a=1&b=2" splits into ["a", "1&b", "2"], so the id
                // becomes "1&b".
                if (arr.length > 1)
                    mWebLinkId = arr[1];
                NetworkLog.d("LINK", "[Splash - onCreate] - (Link) mWebLink = [" + mWebLink + "]");
                NetworkLog.d("LINK", "[Splash - onCreate] - (Link) mWebLinkId = [" + mWebLinkId + "]");
            }
        }
        else {
            // With no link at all, both fields are reset to "" so goToHome forwards nothing.
            mWebLink = "";
            mWebLinkId = "";
        }

        // These fields are set before the animation starts and before the version request goes
        // out, because the static getters below hand them to other objects.
        preferences = ColorTailorPreference.getInstance(this);
        gson = new GsonBuilder().create();
        context = this;

        initSplashViews();

        // Google Play 서비스 체크
        checkGooglePlayServices();

        // 버전 체크 전문 호출
        NetworkHelper.getInstance().connect("callVersionCheck",
                new SplashVersionCallback(this), "A");
        
        // The analytics overlay service is started only when the test flag is on.
        if(NetworkConst.SHOW_GA_TEST) {
            toggleGaService();
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     * Back presses are swallowed and super is not called, so the user cannot leave while the
     * launch sequence is running.
     */
    @Override
    public void onBackPressed() {
        // 스플래시 화면에서는 뒤로가기 무시
    }

    /* ###########################################################################################
     * [Functions]
     * ###########################################################################################
     */

    /** 사용자 정보 삭제 */
    public final void clearUserData() {
        // Overwrites the six login-related keys with empty strings instead of removing them;
        // sns_type is not among them, so onActivityResult can still read it after a clear.
        preferences.saveData("user_terms_sensitive", "");
        preferences.saveData("user_no", "");
        preferences.saveData("user_id", "");
        preferences.saveData("user_token", "");
        preferences.saveData("apct_token", "");
        preferences.saveData("push_yn", "");
    }

    /** Splash Main Data 요청 */
    public final void requestMainData() {
        // Sends the main-data request; the callback object keeps this activity so the response can
        // act on it.
        NetworkHelper.getInstance().connect("callMainV4", new SplashMainDataCallback(this), "AOS");
    }

    /** Splash Animation Start!! */
    public final void initSplashViews() {
        // Split Bar 간격 계산
        try {
            // Example: a 1080-pixel-wide display gives 1080 / 6 = 180. The integer division drops
            // the remainder, so 1441 still gives 240. The fallback of 180 matches the 1080 case.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            barOffset = size.x;
            barOffset = barOffset / 6;
        } catch (Exception e) {
            barOffset = 180;
        }

        splitBar1 = (ImageView) findViewById(R.id.split_bar1);
        splitBar2 = (ImageView) findViewById(R.id.split_bar2);
        splitBar3 = (ImageView) findViewById(R.id.split_bar3);
        splitBar4 = (ImageView) findViewById(R.id.split_bar4);
        splitBar5 = (ImageView) findViewById(R.id.split_bar5);
        splitBar6 = (ImageView) findViewById(R.id.split_bar6);

        logo1 = (ImageView) findViewById(R.id.logo1);
        logo2 = (ImageView) findViewById(R.id.logo2);

        // Split Bar 위치 설정
        ConstraintLayout.LayoutParams splitBar2Params = (ConstraintLayout.LayoutParams) splitBar2.getLayoutParams();
        ConstraintLayout.LayoutParams splitBar3Params = (ConstraintLayout.LayoutParams) splitBar3.getLayoutParams();
        ConstraintLayout.LayoutParams splitBar4Params = (ConstraintLayout.LayoutParams) splitBar4.getLayoutParams();
        ConstraintLayout.LayoutParams splitBar5Params = (ConstraintLayout.LayoutParams) splitBar5.getLayoutParams();
        ConstraintLayout.LayoutParams splitBar6Params = (ConstraintLayout.LayoutParams) splitBar6.getLayoutParams();

        // Margins grow in whole steps: with barOffset 180, bars 2 to 6 sit at 180, 360, 540, 720
        // and 900. Bar 1 keeps its layout position.
        splitBar2Params.leftMargin = barOffset;
        splitBar3Params.leftMargin = barOffset * 2;
        splitBar4Params.leftMargin = barOffset * 3;
        splitBar5Params.leftMargin = barOffset * 4;
        splitBar6Params.leftMargin = barOffset * 5;

        // The changed params take effect only once they are set back on each view, which requests
        // a new layout.
        splitBar2.setLayoutParams(splitBar2Params);
        splitBar3.setLayoutParams(splitBar3Params);
        splitBar4.setLayoutParams(splitBar4Params);
        splitBar5.setLayoutParams(splitBar5Params);
        splitBar6.setLayoutParams(splitBar6Params);

        // 초기화
        splitBar1.setVisibility(View.INVISIBLE);
        // Every bar and both logos start hidden, so each appears only when its step of the
        // sequence makes it visible.
        splitBar2.setVisibility(View.INVISIBLE);
        splitBar3.setVisibility(View.INVISIBLE);
        splitBar4.setVisibility(View.INVISIBLE);
        splitBar5.setVisibility(View.INVISIBLE);
        splitBar6.setVisibility(View.INVISIBLE);
        logo1.setVisibility(View.INVISIBLE);
        logo2.setVisibility(View.INVISIBLE);

        // 애니매이션 로드
        splitBarAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        // Each bar animation eases in and out; the scale animation below uses a decelerate-only
        // curve.
        splitBarAnim1.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        splitBarAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        splitBarAnim2.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        splitBarAnim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        splitBarAnim3.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        splitBarAnim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        splitBarAnim4.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        splitBarAnim5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        splitBarAnim5.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        splitBarAnim6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left);
        splitBarAnim6.setInterpolator(getApplicationContext(), android.R.anim.accelerate_decelerate_interpolator);

        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_to_left_scale);
        scaleAnimation.setInterpolator(getApplicationContext(), android.R.anim.decelerate_interpolator);
        // Listeners are attached only to the scale and the two alpha animations; their end
        // callbacks are where the sequence moves on after the bars.
        scaleAnimation.setAnimationListener(new SplashAnimationListener(this));

        alphaLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_left_alpha);
        alphaInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_0to100);
        alphaInAnimation.setAnimationListener(new AlphaInAnimationListener(this));
        alphaLeftAnimation.setAnimationListener(new AlphaLeftAnimationListener(this));

        // 0.2초
        splitBar1.setAnimation(splitBarAnim1);
        // Bar 1 animates at once. Later steps are posted at 200, 300, 400, 500 and 600 ms, each on
        // a new Handler bound to the calling thread's looper and each timed from this moment, not
        // from the previous step.
        splitBar1.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new SplitBar2Starter(this), 200);

        // 0.3초
        new Handler().postDelayed(new SplitBar3Starter(this), 300);

        // 0.4초
        new Handler().postDelayed(new SplashAnimationStarter(this), 400);

        // 0.5초
        new Handler().postDelayed(new SplitBar5Starter(this), 500);

        // 0.6초
        new Handler().postDelayed(new SplitBar6LogoStarter(this), 600);
    }

    /** 금칙어요청 */
    public final void requestBanWords() {
        // An empty stored revision is sent as "0"; any other stored value is sent unchanged.
        String revision = preferences.getData("revision");
        NetworkHelper.getInstance().connect("callBanWord", new SplashUrlCallback(this), revision.length() > 0 ? revision : "0");
    }

    /**
     * Example: the splash ends before the home data is ready, so splashFinished becomes true and
     * no navigation happens here. With a password change pending, the flag is cleared first, so
     * the next call, made after the dialog flow, takes the normal path.
     */
    public final void onSplashComplete() {
        if (passwordChangeNeeded) {
            passwordChangeNeeded = false;
            showPasswordChangeDialog();
        } else {
            splashFinished = true;
            if (homeReady) {
                goToHome();
            }
        }
    }

    /** 구MA - 신제품 요청 */
    public final void requestNewLines() {
        // Fixed arguments "1" and "5" are passed through to the request unchanged.
        NetworkHelper.getInstance().connect("callNewLinesV4", new SplashNewLinesResponseCallback(this), "1", "5");
    }

    /** 구MA - 주간 브랜드 정보 요청 */
    public final void requestWeeklyBrand() {
        NetworkHelper.getInstance().connect("callWeeklyBrandV4", new WeeklyBrandCallback(this));
    }

    /** 구MA - 주간 립 요청 */
    public final void requestWeeklyLips() {
        NetworkHelper.getInstance().connect("callWeeklyLipsV4", new WeeklyLipsCallback(this), "1", "5", "", "");
    }

    /* ###########################################################################################
     * [Methods]
     * ###########################################################################################
     */

    public static void autoSignInFor(SplashActivity splashActivity, final String userToken, final String userId, boolean isPasswordNeeded) {
        // Static bridges like this one let objects that hold a SplashActivity reach its members
        // and methods.
        splashActivity.autoSignIn(userToken, userId, isPasswordNeeded);
    }

    public static ColorTailorPreference getPreferences(SplashActivity activityArg) {
        return activityArg.preferences;
    }

    public static ImageView getLogo1(SplashActivity activityArg) {
        return activityArg.logo1;
    }

    public static ImageView getLogo2(SplashActivity activityArg) {
        return activityArg.logo2;
    }

    public static boolean isSplashFinished(SplashActivity activityArg) {
        return activityArg.splashFinished;
    }

    public static void goToHomeFor(SplashActivity activityArg) {
        activityArg.goToHome();
    }

    public static Animation getSplitBarAnim2(SplashActivity activityArg) {
        return activityArg.splitBarAnim2;
    }

    public static ImageView getSplitBar2(SplashActivity activityArg) {
        return activityArg.splitBar2;
    }

    public static Animation getSplitBarAnim3(SplashActivity activityArg) {
        return activityArg.splitBarAnim3;
    }

    public static ImageView getSplitBar3(SplashActivity activityArg) {
        return activityArg.splitBar3;
    }

    public static Animation getSplitBarAnim4(SplashActivity activityArg) {
        return activityArg.splitBarAnim4;
    }

    public static ImageView getSplitBar4(SplashActivity activityArg) {
        return activityArg.splitBar4;
    }

    public static Animation getAlphaInAnimation(SplashActivity activityArg) {
        return activityArg.alphaInAnimation;
    }

    public static Animation getAlphaLeftAnimation(SplashActivity activityArg) {
        return activityArg.alphaLeftAnimation;
    }

    public static Animation getScaleAnimation(SplashActivity activityArg) {
        return activityArg.scaleAnimation;
    }

    public static Animation getSplitBarAnim5(SplashActivity activityArg) {
        return activityArg.splitBarAnim5;
    }

    public static ImageView getSplitBar5(SplashActivity activityArg) {
        return activityArg.splitBar5;
    }

    public static Animation getSplitBarAnim6(SplashActivity activityArg) {
        return activityArg.splitBarAnim6;
    }

    public static ImageView getSplitBar6(SplashActivity activityArg) {
        return activityArg.splitBar6;
    }

    public static Handler getHandler(SplashActivity activityArg) {
        return activityArg.handler;
    }

    public static Gson getGson(SplashActivity activityArg) {
        return activityArg.gson;
    }

    public static void requestMainDataFor(SplashActivity activityArg) {
        activityArg.requestMainData();
    }

    public static void requestWeeklyLipsFor(SplashActivity activityArg) {
        activityArg.requestWeeklyLips();
    }

    public static void requestNewLinesFor(SplashActivity activityArg) {
        activityArg.requestNewLines();
    }

    public static void requestBanWordsFor(SplashActivity activityArg) {
        activityArg.requestBanWords();
    }

    public static void requestWeeklyBrandFor(SplashActivity activityArg) {
        activityArg.requestWeeklyBrand();
    }

    public static void clearUserDataFor(SplashActivity activityArg) {
        activityArg.clearUserData();
    }

    public static void onSplashCompleteFor(SplashActivity activityArg) {
        activityArg.onSplashComplete();
    }

    public static void resetAndRequestBanWordsFor(SplashActivity activityArg) {
        activityArg.resetAndRequestBanWords();
    }

    public static Context getContext(SplashActivity activityArg) {
        return activityArg.context;
    }

    public static void showForcedUpdateDialogFor(SplashActivity activityArg, String imgUrl) {
        activityArg.showForcedUpdateDialog(imgUrl);
    }

    /**
     * Stores the value and returns what was stored; it does not trigger navigation itself.
     */
    public static boolean setHomeReady(SplashActivity activityArg, boolean value) {
        activityArg.homeReady = value;
        return activityArg.homeReady;
    }

    public static boolean setPasswordChangeNeeded(SplashActivity activityArg, boolean value) {
        activityArg.passwordChangeNeeded = value;
        return activityArg.passwordChangeNeeded;
    }

    /**
     * Clears the login keys and then asks for the ban words again; the revision key is not
     * cleared, so the same revision is sent.
     */
    public final void resetAndRequestBanWords() {
        this.clearUserData();
        this.requestBanWords();
    }

    /**
     * A fixable problem shows Google's resolution dialog with request code 9000. An unfixable one
     * logs and finishes, but onCreate keeps running after this call, so the version request is
     * still sent.
     */
    public final void checkGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                NetworkLog.i("SplashActivity", "This device is not supported.");
                finish();
            }
        }
    }

    public final void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Example: mPushLink "x?main_id=0" gives "main_id=0" and sets the session flag.
        // "x?main_id=0&a=1" does not match exactly, and a link without "?" gives "".
        if (!"".equals(mPushLink)) {
            intent.putExtra("push_link", mPushLink);

            String link = mPushLink.contains("?") ? mPushLink.split("\\?", -1)[1] : "";
            if ("main_id=0".equals(link)) {
                UserSession.getInstance().setPushMainGaShow(true);
            }
        }
        if (!"".equals(mWebLink)) {
            intent.putExtra("web_link", mWebLink);
            intent.putExtra("web_link_id", mWebLinkId);

            // Any deep link whose key is main_id sets the flag, whatever its id value.
            if ("main_id".equals(mWebLink)) {
                UserSession.getInstance().setPushMainGaShow(true);
            }
        }

        // finish() right after startActivity removes the splash from the back stack, so going back
        // from home does not return here.
        intent.putExtra("isFirst", true);
        startActivity(intent);
        finish();
    }

    public final void toggleGaService() {
        // Stopping and then starting restarts the service. On Android M and later the overlay
        // permission must come first: without it the settings screen opens with code 7865, and
        // onActivityResult restarts the service 500 ms after returning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 7865);
            } else {
                stopService(new Intent(this, GaEventMessageService.class));
                startService(new Intent(this, GaEventMessageService.class));
            }
        } else {
            stopService(new Intent(this, GaEventMessageService.class));
            startService(new Intent(this, GaEventMessageService.class));
        }
    }

    /**
     * 자동 로그인
     *
     * @param isPasswordNeeded
     */
    public final void autoSignIn(final String userToken, final String userId, boolean isPasswordNeeded) {
        // Common headers are added before the request is built. The body is the value object's
        // JSON sent as application/json, and isPasswordNeeded goes to the callback rather than to
        // the server.
        NetworkHelper.getInstance().addHeaders(GlobalApplication.getInstance().getHeader());
        AutoSignInVO vo = new AutoSignInVO(null, userId, userToken);
        String jsonString = vo.toJSON();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);

        NetworkHelper.getInstance().connect("callAutoSignInV4", new SplashAutoSignInResponseCallback(this, isPasswordNeeded), body);
    }

    /**
     * 비밀번호 변경 Diaog
     */
    public final void showPasswordChangeDialog() {
        // Both buttons share one listener that branches on which button was pressed; because the
        // dialog cannot be cancelled, one of the two must be chosen.
        try {
            // "next", "start" 버튼 공통 처리
            DialogInterface.OnClickListener clickListener = (dialog, which) -> {
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // 비밀번호 변경
                    Intent intent = new Intent(getApplicationContext(), PasswordChangeActivity.class);
                    // The stored apct_token travels under the user_token extra and the stored
                    // user_token under user_pw; the change screen reports back through request
                    // code 1003.
                    intent.putExtra("user_token", preferences.getData("apct_token"));
                    intent.putExtra("user_pw", preferences.getData("user_token"));
                    startActivityForResult(intent, 1003);
                } else {
                    // 현재상태로 유지
                    requestPasswordTime(preferences.getData("apct_token"));
                }

                // Dismisses the dialog for either button, after the chosen action has been
                // started.
                dialog.dismiss();
            };

            dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.password_change_popup_title)
                    .setMessage(R.string.password_change_popup_content)
                    .setCancelable(false)
                    .setNegativeButton(R.string.password_change_popup_next, clickListener)
                    .setPositiveButton(R.string.password_change_popup_start, clickListener)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 비밀번호 변경 시간 체크
     *
     * @param aptToken
     */
    public final void requestPasswordTime(String aptToken) {
        // The token header is added to the shared helper before this request is sent;
        // onActivityResult calls this with null after a successful change.
        NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, aptToken);
        NetworkHelper.getInstance().connect("callPasswordTimeV4", new SplashResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 7865 is handled only on M and later, matching the only place toggleGaService asks
        // for it.
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 7865) {
                new Handler().postDelayed(new GaServiceStarter(this), 500);
            }
        }
        // 비밀번호 변경 화면 종료 이후 처리
        if (requestCode == 1003) {
            // 기능 완료
            if(resultCode == RESULT_OK) {
                // A successful change sends the password-time request; completion is not called
                // from here.
                requestPasswordTime(null);
            }
            // 기능 미 완료
            else if(resultCode == 10001) {
                // Result 10001 clears the login data and opens LoginActivity in either branch,
                // with code 1004, whose return goes straight to onSplashComplete.
                clearUserData();

                if (preferences.getData("sns_type").equals(AppConstants.SNS_BP)){
                    Intent intent = new Intent(getApplicationContext(), com.alvobex.colortailor.ui.activity.login.LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 1004);
                }else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 1004);
                }

            }
            // 완전 닫아버린 경우
            else if(resultCode == RESULT_CANCELED){
                // A cancelled change clears the login data and continues; passwordChangeNeeded was
                // already cleared, so completion takes the normal path.
                clearUserData();
                onSplashComplete();
            }
        }
        else if(requestCode == 1004) {
            // Any result from the login screen resumes the splash completion.
            onSplashComplete();
        }
    }

    public final void showForcedUpdateDialog(final String forcedImageUrl) {
        try {
            // The dialog cannot be cancelled, and its key listener handles key presses while it is
            // showing; the only other handler is the click listener on the text view.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            final LayoutInflater dialogInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View dialogView = dialogInflater.inflate(R.layout.dialog_forced_update, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            dialogBuilder.setOnKeyListener(new ForcedUpdateKeyListener(this));

            ImageView iv = dialogView.findViewById(R.id.ivUpdateInfo);
            TextView tv = dialogView.findViewById(R.id.tvForcedUpdate);

            // The image is loaded asynchronously from the given URL and centre-cropped into the
            // dialog's image view.
            Glide.with(context)
                    .load(forcedImageUrl)
                    .centerCrop()
                    .into(iv);

            tv.setOnClickListener(new ForcedUpdateClickListener(this));

            AlertDialog dialog = dialogBuilder.create();
            // A transparent window background leaves only the inflated layout visible; the font
            // change runs after show(), once the dialog's views exist.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            GlobalApplication.getInstance().changeDialogFont(dialog);
        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing the dialog throws, the activity ends instead of continuing
            // the launch.
            finish();
        }
    }
}
