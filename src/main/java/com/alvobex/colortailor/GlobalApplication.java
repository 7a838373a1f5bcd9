/*
 * Sets up the app process at launch and serves as the shared hub the rest of the app calls into.
 * onCreate publishes the singleton and initializes fonts, login, analytics, crash reporting,
 * debugging, networking, performance monitoring and attribution. A single loading dialog is shared
 * by three display modes, and a one-permit fair semaphore guards it and a separate personal-color
 * dialog. ensureLoadingDialog builds or reuses the loading dialog and hides all its children, each
 * "on" method reveals its own child, and progressOFF or animationLottieStop take it down. Push
 * payloads enter through openPushMessage, which keeps the link in mPushLink and either routes at
 * once through openPushLink, with openDeepLink as fallback, or saves the payload for later.
 */
package com.alvobex.colortailor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.amore.and.base.tracker.AmoreTracker;
import com.amore.and.base.tracker.provider.GATrackerProvider;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.module.network.interfaces.IApi;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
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
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kakao.auth.KakaoSDK;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.api.request.Login;
import com.tms.sdk.api.request.Logout;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertConfirmListener;
import unnamed.AnalyticsTracker;
import unnamed.AnimationLogListener;
import unnamed.MainStateManager;
import unnamed.AttributionListener;
import unnamed.DeepLinkListener;
import unnamed.FontOverrider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.KakaoConfig;
import unnamed.NetworkLog;
import com.facebook.FacebookSdk;
import unnamed.TmsDeviceCertCallback;
import unnamed.TmsLoginCallback;
import unnamed.TmsLogoutCallback;
import unnamed.UserSession;

/**
 * Registered as the process Application, so one object exists per process and its dialog and
 * bitmap fields are shared by every screen that reaches it through getInstance.
 */
public class GlobalApplication extends Application {


    /**
     * Assigned at the start of onCreate and cleared in onTerminate; volatile so a write on the
     * main thread is visible to reads from other threads.
     */
    public static volatile GlobalApplication instance = null;

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * Shared by progressON, progressBar and animationLottie. It is created in ensureLoadingDialog,
     * dismissed and nulled by progressOFF, and only dismissed (kept) by animationLottieStop. Read
     * or write it only while holding the semaphore.
     */
    public AppCompatDialog loadingDialog;
    public View loadingView;
    /**
     * Kept apart from loadingDialog so the personal-color wait screen can show and hide without
     * disturbing the shared loading dialog.
     */
    public AppCompatDialog personalColorDialog;
    public View personalColorView;
    /**
     * One permit with fair ordering: waiting threads get it first come, first served. Every
     * lockProgress needs exactly one matching unlockProgress on each return path. A method holding
     * the permit must not call another locking method, since the permit is not reentrant and the
     * thread would block on itself.
     */
    public final Semaphore progressSemaphore = new Semaphore(1,true);

    public static GoogleAnalytics googleAnalytics;
    public static AmoreTracker amoreTracker;

    public static Tracker defaultTracker;
    public static AnalyticsTracker gaUtils;

    /**
     * Hands a photo result from one screen to another. After clearPhotoResultBitmap recycles it,
     * any caller still holding the old reference must not draw it.
     */
    public Bitmap photoResultBitmap = null;
    public Typeface notoSansTypeface = null;

    public static boolean isMainFirst = true;
    /**
     * These key names serve two purposes: the query key in a push link string and the field name
     * in a deep-link JSON object.
     */
    public static final String LINK_MAIN_ID = "main_id";
    public static final String LINK_PRODUCT_ID = "product_id";
    public static final String LINK_REVIEW_ID = "review_id";
    public static final String LINK_EVENT_ID = "event_id";
    public static final String LINK_NOTICE_ID = "notice_id";
    public static final String LINK_BEAUTYCAST_ID = "beautyCast_id";
    public static final String LINK_ALARM_ID = "alarm_id";
    public static final String LINK_TIP_ID = "tip_id";
    public static final String LINK_TALK_ID = "talk_id";
    public static final String LINK_BRAND_ID = "brand_id";
    public static final String LINK_TRENDLIP_ID = "trendlip_id";

    /**
     * Empty means no pending push link. openPushMessage fills it only while it is empty, and
     * openPushLink consumes it and resets it to empty.
     */
    public String mPushLink = "";

    /**
     * Static entry point that forwards a bare name and attribute map to launchActivityByName on
     * the given instance.
     */
    public static void openActivityByName(GlobalApplication application, String name, Map map) {
        application.launchActivityByName(name, map);
    }

    /**
     * Unlike getInstance, this fails fast with IllegalStateException when called before onCreate
     * has run or after onTerminate cleared the field.
     */
    public static GlobalApplication getGlobalApplicationContext() {
        if(instance == null)
            throw new IllegalStateException("this application does not inherit com.kakao.GlobalApplication");
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any SDK setup so that callbacks and helpers created below can already
        // reach the application through getInstance.
        instance = this;

        // The same asset file is loaded directly on the next line and cached, so
        // getFontNotoSansDemiLight normally returns without reading the asset again.
        FontOverrider.overrideFont(getApplicationContext(), "SERIF", "NotoSans-DemiLight.otf");
        notoSansTypeface = Typeface.createFromAsset(getAssets(), "NotoSans-DemiLight.otf");

        KakaoSDK.init(new KakaoConfig());

        // getDefaultTracker dereferences this field, so it must be set before any tracker is
        // requested.
        googleAnalytics = GoogleAnalytics.getInstance(this);
        gaUtils = new AnalyticsTracker();

        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);


        /** Crashlytics 초기화 */
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(NetworkConst.SHOW_FABRIC);

        /** Stetho 초기화 */
        if(NetworkConst.SHOW_STETHO) {

            // A Stetho startup failure is only logged. Startup continues, and WebView debugging
            // below is still enabled.
            try {
                Stetho.initializeWithDefaults(this);
            }
            catch(Exception e) {
                NetworkLog.e(e.toString());
            }

            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Forces the app tracker to be created during startup rather than on first use. Being
        // synchronized and lazy, later calls return the same object.
        getDefaultAMOTracker();

        /** Network Helper */
        NetworkHelper.getInstance().createClient(IApi.class);

        /** IMQA 초기화 */
        initIMQA();
        // Runs last in onCreate so the singleton and the other SDKs are already in place when
        // attribution and deep-link callbacks fire.
        initAppsFlyer();

    }

    /**
     * IMQA 초기화
     */
    public final void initIMQA() {

        IMQAOption option = new IMQAOption();
        option.setBuildType(false);
        option.setUploadPeriod(true);
        option.setKeepFileAtUploadFail(false);
        option.setDumpInterval(10000);
        option.setFileInterval(5);
        option.setHttpTracing(true);
        option.setServerUrl("http://imqa-collector.example");
        option.setCrashServerUrl("http://imqa-collector.example");
        option.setWebViewHttp(true);

        // The chained setters configure the agent, and init() must come last so it starts with the
        // option, context and project key already applied.
        IMQAMpmAgent.getInstance()
                .setOption(option)
                .setContext(this, "")
                .setProjectKey("YOUR_IMQA_PROJECT_KEY")
                .init();
    }

    /**
     * Returns the static helper created in onCreate, so it is null if called before onCreate.
     */
    public static AnalyticsTracker getmGaUtils(){
        return gaUtils;
    }

    /**
     * Only the view with the platform id android.R.id.message is restyled. Custom layouts without
     * that id are left unchanged. The typeface is read from assets on each call rather than taken
     * from the cached field.
     */
    public void changeDialogFont(AlertDialog dialog) {
        TextView message = (TextView)dialog.findViewById(android.R.id.message);
        if(message != null) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NotoSans-DemiLight.otf");
            message.setTypeface(typeface);
        }
    }

    /**
     * Does nothing for a null view, and reads the typeface from assets each time.
     */
    public void changeTextViewFont(TextView txtView) {
        if(txtView != null) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "NotoSans-DemiLight.otf");
            txtView.setTypeface(typeface);
        }
    }
    /**
     * Lazily loads the typeface and caches it. It reloads if onTerminate has nulled the cache.
     */
    public Typeface getFontNotoSansDemiLight() {
        if(notoSansTypeface == null) {
            notoSansTypeface = Typeface.createFromAsset(getAssets(), "NotoSans-DemiLight.otf");
        }
        return notoSansTypeface;
    }

    public void setPhotoResultBitmap(Bitmap bitmap) {
        photoResultBitmap = bitmap;
    }
    public Bitmap getPhotoResultBitmap() {
        return photoResultBitmap;
    }
    /**
     * recycle frees the pixel memory at once. Nulling the field afterward makes a second call a
     * no-op instead of recycling twice.
     */
    public void clearPhotoResultBitmap() {
        if(photoResultBitmap != null) {
            photoResultBitmap.recycle();
            photoResultBitmap = null;
        }
    }


    /**
     * Shows the shared loading dialog with a frame animation. If the activity is null or
     * finishing, or a loading dialog of any mode is already showing, it releases the lock and
     * returns. That makes a second call while shown a no-op. With clear_dim true, the window
     * behind is no longer dimmed.
     */
    public void progressON(Activity activity, Boolean clear_dim) {
        lockProgress();

        if(activity == null || activity.isFinishing()) {
            unlockProgress();
            return;
        }

        if(loadingDialog != null && loadingDialog.isShowing()) {
            unlockProgress();
            return;
        }

        try {
            ensureLoadingDialog(activity);

            if(clear_dim) {
                loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            loadingDialog.show();
        }
        catch (Exception e) {
            // If building or showing the dialog fails, the permit is released before returning so
            // later progress calls do not block forever.
            unlockProgress();
            e.printStackTrace();
            return;
        }

        // ensureLoadingDialog hid this view, so it is revealed here. Glide then loads the loading
        // drawable into it, skipping Glide's memory cache so the decoded frames are not kept
        // there.
        ImageView ivLoading = (ImageView) loadingDialog.findViewById(R.id.iv_frame_loading);
        if(ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);

            ((RequestBuilder) Glide.with(this)
                    .load(Integer.valueOf(R.drawable.page_loading_120x120))
                    .skipMemoryCache(true))
                    .into(new DrawableImageViewTarget(ivLoading));
        }

        unlockProgress();
    }
    /**
     * Tears down the loading dialog whichever of the three modes showed it. The view is detached
     * from its parent and both fields are nulled, so the next show inflates a fresh layout and
     * builds a new dialog.
     */
    public void progressOFF() {
        lockProgress();

        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if(loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup)loadingView.getParent()).removeView(loadingView);
        }

        loadingDialog = null;
        loadingView = null;
        unlockProgress();
    }

    /**
     * Builds a dialog from the custom dialog_alert layout with a title and body. The window
     * background is made transparent so only the layout's own drawing shows. Any exception, for
     * example from showing with a context that has no window, is printed and no dialog appears.
     */
    public void showAlert(Context context, String title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_alert, null);

            builder.setView(dialogLayout);
            builder.setCancelable(true);

            TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tvTitle);
            TextView tvBody = (TextView) dialogLayout.findViewById(R.id.tvBody);
            TextView tvConfirm = (TextView) dialogLayout.findViewById(R.id.tvConfirm);

            tvTitle.setText(title);
            tvBody.setText(message);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            getInstance().changeDialogFont(dialog);

            // The confirm tap is handled by AlertConfirmListener, which receives both the
            // application and the dialog it belongs to.
            tvConfirm.setOnClickListener(new AlertConfirmListener(this, dialog));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    public void showWelcomeDialog(Context context) {

        // The screen event is sent before the dialog is built, so it is recorded even if showing
        // the dialog then fails.
        getmGaUtils().screenName(getString(R.string.screen_join_complete), getString(R.string.page_join_complete));
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_welcome, null);

            builder.setView(dialogLayout);
            builder.setCancelable(true);

            TextView tvConfirm = (TextView) dialogLayout.findViewById(R.id.tvConfirm);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            getInstance().changeDialogFont(dialog);

            tvConfirm.setOnClickListener(new AlertConfirmListener(this, dialog));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Body-only variant using the dialog_alert_desc layout. Failures are likewise printed and
     * swallowed.
     */
    public void showAlert(Context context, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.dialog_alert_desc, null);

            builder.setView(dialogLayout);
            builder.setCancelable(true);

            TextView tvBody = (TextView) dialogLayout.findViewById(R.id.tvBody);
            TextView tvConfirm = (TextView) dialogLayout.findViewById(R.id.tvConfirm);

            tvBody.setText(message);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            getInstance().changeDialogFont(dialog);

            tvConfirm.setOnClickListener(new AlertConfirmListener(this, dialog));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the standard builder title, message and positive button instead of a custom layout, so
     * changeDialogFont finds the platform message view. This variant has no try block, so
     * exceptions reach the caller.
     */
    public void showAlert(Context context, String title, String message, String buttonTitle, DialogInterface.OnClickListener onClickListener) {
        AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle, onClickListener)
                .create();
        alertDialog.show();

        changeDialogFont(alertDialog);
    }
    /**
     * Clamps the value to 0..100 for both the bar and the label. For example, 150 becomes 100 and
     * -5 becomes 0. It does nothing when no loading dialog exists and takes no lock.
     */
    public void setProgressBar(int progress) {
        if(loadingDialog == null) {
            return;
        }

        ProgressBar progressBar = (ProgressBar) loadingDialog.findViewById(R.id.loading_progress_bar);
        TextView progressText = (TextView) loadingDialog.findViewById(R.id.loading_progress_text);

        if(progressBar != null) {
            progressBar.setProgress(Math.min(100, Math.max(0, progress)));
        }
        if(progressText != null) {
            progressText.setText(Integer.toString(Math.min(100, Math.max(0, progress))));
        }
    }

    /**
     * Shows the shared dialog in full-screen progress mode with a playing heart animation. The
     * early returns release the permit themselves because they come before the try. From there on,
     * the finally block releases it exactly once.
     */
    public void progressBar(Activity activity, boolean isProgressCancel, View.OnClickListener onClickListener) {
        lockProgress();

        if(activity == null || activity.isFinishing()) {
            unlockProgress();
            return;
        }

        if(loadingDialog != null && loadingDialog.isShowing()) {
            unlockProgress();
            return;
        }

        try {
            ensureLoadingDialog(activity);

            loadingDialog.show();

            View loading = loadingDialog.findViewById(R.id.loading_progress);
            if(loading != null) {
                loading.setVisibility(View.VISIBLE);

                if(activity != null && activity.getWindowManager() != null) {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point screenSize = new Point();
                    display.getSize(screenSize);

                    // The overlay height is set to the display height so it covers the whole
                    // screen. A display reporting a height of 1920 gives lp.height = 1920.
                    ViewGroup.LayoutParams lp = loading.getLayoutParams();
                    lp.height = screenSize.y;
                    loading.setLayoutParams(lp);
                }

                LottieAnimationView ieView = (LottieAnimationView) loading.findViewById(R.id.loading_progress_heart);
                ieView.setVisibility(View.VISIBLE);
                ieView.playAnimation();

                // The dialog itself cannot be cancelled, so this optional underlined button, wired
                // to the caller's listener, is the only cancel control offered.
                if(isProgressCancel) {
                    TextView btnCancel = (TextView) loading.findViewById(R.id.progress_cancel_btn);
                    SpannableString spanText = new SpannableString(btnCancel.getText().toString());
                    spanText.setSpan(new UnderlineSpan(), 0,  spanText.length(), 0);
                    btnCancel.setText(spanText);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setOnClickListener(onClickListener);
                }
            }
        } catch( Exception e) {
            e.printStackTrace();
        } finally {
            unlockProgress();
        }
    }

    /**
     * Shows the personal-color wait dialog. It does nothing when the activity is gone or that
     * dialog is already showing. The view and dialog are created once and reused until
     * personalColorProgressOff nulls them.
     */
    public void personalColorProgressOn(Activity activity) {
        lockProgress();
        if(activity == null || activity.isFinishing()) {
            unlockProgress();
            return;
        }
        if(personalColorDialog != null && personalColorDialog.isShowing()) {
            unlockProgress();
            return;
        }

        if(personalColorView == null){
            LayoutInflater inflater = activity.getLayoutInflater();
            personalColorView = inflater.inflate(R.layout.progress_personalcolor_wait, null);
        }

        if(personalColorDialog == null) {
            personalColorDialog = new AppCompatDialog(activity);
            personalColorDialog.setCancelable(false);
            personalColorDialog.setCanceledOnTouchOutside(false);
            personalColorDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        personalColorDialog.setContentView(personalColorView);
        personalColorDialog.show();
        unlockProgress();
    }

    /**
     * Hides and discards the personal-color dialog and view. dismiss can throw
     * IllegalArgumentException when the dialog's window is no longer attached. The catch still
     * resets both fields and releases the permit, so the next show starts clean.
     */
    public void personalColorProgressOff() {
        lockProgress();
        try {
            if(personalColorDialog != null && personalColorDialog.isShowing()) {
                personalColorDialog.dismiss();
            }
            if(personalColorView != null) {
                personalColorView.setVisibility(View.GONE);
            }

            if(personalColorView != null && personalColorView.getParent() != null) {
                ((ViewGroup) personalColorView.getParent()).removeView(personalColorView);
            }

            personalColorDialog = null;
            personalColorView = null;
            unlockProgress();
        }
        catch(IllegalArgumentException e) {
            personalColorDialog = null;
            personalColorView = null;
            unlockProgress();
        }
    }

    /**
     * Shows the shared dialog in heart-animation mode, with the same guards as progressON. The
     * checks here sit inside the try, so any failure from the guard through show releases the
     * permit once and returns.
     */
    public void animationLottie(Activity activity, String lottieUrl) {
        lockProgress();

        try {
            if(activity == null || activity.isFinishing()) {
                unlockProgress();
                return;
            }

            if(loadingDialog != null && loadingDialog.isShowing()) {
                unlockProgress();
                return;
            }

            ensureLoadingDialog(activity);
            loadingDialog.show();
        }
        catch (Exception e) {
            unlockProgress();
            e.printStackTrace();
            return;
        }

        LottieAnimationView lottieView = loadingDialog.findViewById(R.id.heart_frame_image);
        if(lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            // The string is passed as the animation name, and the animation loops until
            // animationLottieStop pauses it.
            lottieView.setAnimation(lottieUrl);

            lottieView.loop(true);
            lottieView.playAnimation();

            // Old listeners are removed first so that repeated calls do not stack several logging
            // listeners on the same reused view.
            lottieView.removeAllAnimatorListeners();
            lottieView.addAnimatorListener(new AnimationLogListener(this));
        }
        unlockProgress();
    }

    /**
     * Dismisses the dialog but keeps the dialog object. The heart animation is paused and rewound
     * to frame 0, so the next animationLottie call starts from the beginning.
     */
    public void animationLottieStop() {
        lockProgress();

        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // With no dialog there is no view to reset, so the permit is released and the method
        // returns before the lookup below.
        if(loadingDialog == null) {
            unlockProgress();
            return;
        }

        LottieAnimationView lottieView = loadingDialog.findViewById(R.id.heart_frame_image);
        lottieView.pauseAnimation();
        lottieView.setProgress(0);

        unlockProgress();
    }

    /**
     * The listener sets the bitmap on the view itself and returns false, which tells Glide the
     * event was not consumed, so Glide still delivers the result to its target. A load failure
     * also returns false, leaving error handling to Glide.
     */
    public RequestListener<Bitmap> getGlideDefalutBitmapListener(ImageView imageView) {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setImageBitmap(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        };
    }
    /**
     * Drawable counterpart of the bitmap listener, with the same return-false behavior on success
     * and failure.
     */
    public RequestListener<Drawable> getGlideDefalutDrawableListener(ImageView imageView) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setImageDrawable(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        };
    }

    /**
     * Drops the singleton and the cached typeface, so getGlobalApplicationContext throws after
     * this.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        instance = null;
        notoSansTypeface = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Requests garbage collection and then clears Glide's in-memory cache to release image
        // memory.
        System.gc();
        Runtime.getRuntime().gc();

        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system's trim level straight to Glide, which decides how much of its cache to
        // release.
        Glide.get(this).trimMemory(level);
    }

    /**
     * Analytics로 넘겨줄 추적객체를 return한다.
     * @return The default {@link Tracker}
     */
    public synchronized Tracker getDefaultTracker() {

        // Created once from the global_tracker XML configuration. synchronized keeps two first
        // callers from creating two trackers.
        if(defaultTracker == null) {
            defaultTracker = googleAnalytics.newTracker(R.xml.global_tracker);
            defaultTracker.enableAdvertisingIdCollection(true);
        }

        return defaultTracker;
    }

    /**
     * Initialized once with the same tracker configuration. Debug output follows the
     * development-environment flag, and later calls return the stored instance.
     */
    public synchronized AmoreTracker getDefaultAMOTracker() {
        if(amoreTracker == null) {
            AmoreTracker.init(this, "ColorTailor", "ColorTailor", new GATrackerProvider(R.xml.global_tracker, true));

            AmoreTracker.getInstance().setDebugEnable(NetworkConst.getIsDev());
            amoreTracker = AmoreTracker.getInstance();

        }
        return amoreTracker;
    }

    /**
     * TMS Login Job
     */
    public void doTmsLoginJob(String userIdx) {
        // A null user index sends no login request.
        if(userIdx != null) {
            Login login = new Login(this);
            login.request(userIdx,null, new TmsLoginCallback(this));
        }
    }

    public void doTmsLogoutJob() {
        Logout logout = new Logout(this);
        logout.request(new TmsLogoutCallback(this));
    }

    public void doTmsDeviceCertJob() {
        DeviceCert deviceCert = new DeviceCert(this);
        deviceCert.request(new TmsDeviceCertCallback(this));
    }


    /**
     * Blocks the calling thread while another progress method holds the permit. Waiters are served
     * in arrival order because the semaphore is fair.
     */
    public final void lockProgress() {
        try {
            progressSemaphore.acquire();
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the permit taken by lockProgress. Each call must pair with exactly one acquire.
     */
    public final void unlockProgress() {
        progressSemaphore.release();
    }

    /**
     * The caller must hold the permit. The view and dialog are reused when present, and the
     * content view is reattached on each call. All three mode views are hidden so each "on" method
     * reveals only its own.
     */
    public final void ensureLoadingDialog(Activity activity) {
        if(loadingView == null) {
            loadingView = activity.getLayoutInflater().inflate(R.layout.progress_loading, null);
        }

        if(loadingDialog == null) {
            loadingDialog = new AppCompatDialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setContentView(loadingView);

        View frameImage = loadingView.findViewById(R.id.iv_frame_loading);
        frameImage.setVisibility(View.GONE);

        View progressImage = loadingView.findViewById(R.id.heart_frame_image);
        progressImage.setVisibility(View.GONE);

        View progressBar = loadingView.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds JSON request headers. The token header is added only when the stored value is
     * non-null, non-empty and not the literal text "null". A stored "null" therefore yields just
     * the two fixed headers.
     */
    public HashMap<String, String> getHeader() {
        String token = ColorTailorPreference.getInstance(this).getData("apct_token");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("X-Requested-With", "XMLHttpRequest");
        if(token != null && token.length() > 0 && !token.equals("null")) {
            headers.put(NetworkConst.X_APCT_TOKEN, token);
        }
        return headers;
    }

    public static void handlePushMessage(GlobalApplication application, JSONObject jObj) {
        application.openPushMessage(jObj);
    }

    /**
     * The link is kept only when none is pending. If "a?notice_id=3" is pending, a new push_link
     * is ignored. When the main screen reports ready, routing happens now. Otherwise the whole
     * payload is saved under scheme_data to be handled later.
     */
    public final void openPushMessage(JSONObject jObj) {

        UserSession.getInstance().setPushDirectGaShow(true);

        try {
            if(!jObj.isNull("push_link")) {
                String pushLink = jObj.getString("push_link");
                if(!pushLink.isEmpty() && mPushLink.isEmpty()) {
                    mPushLink = pushLink;
                    NetworkLog.e("TMS-PUSH", "[Splash - onCreate] - (Noti) mPushLink : " + mPushLink );
                }
            }

            if(MainStateManager.getInstance().getMainYN()) {
                openPushLink(jObj);
            }
            else {
                ColorTailorPreference.getInstance(this).saveData("scheme_data", jObj.toString());
            }
        } catch (JSONException e) {
            NetworkLog.e(e.toString());
        }
    }

    /**
     * Routes the pending link by its query part. For example, "x?event_id=12" splits to
     * ["x","event_id=12"], then to ["event_id","12"], and opens EventDetailActivity with code
     * "12". A link without "?" gets an empty query, matches no branch and launches nothing.
     */
    public final void openPushLink(JSONObject jObj) {

        if(!"".equals(mPushLink)) {
            // The -1 limit keeps trailing empty strings, so "x?" yields ["x",""] and index 1
            // always exists.
            String[] pushLinkArr = mPushLink.contains("?") ? mPushLink.split("\\?", -1) : new String[]{mPushLink, ""};

            // Only the exact query "main_id=0" opens the home screen. Any other main_id value
            // falls to the key comparisons below, which have no main_id branch.
            if("main_id=0".equals(pushLinkArr[1])){
                UserSession.getInstance().setPushMainGaShow(true);
                startActivity(new Intent(getApplicationContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            else {
                String[] pushlinkVal = pushLinkArr[1].split("=", -1);

                if(LINK_NOTICE_ID.equals(pushlinkVal[0])) {
                    Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_notice_code", pushlinkVal[1]);
                    startActivity(intent);
                }
                else if(LINK_EVENT_ID.equals(pushlinkVal[0])) {
                    Intent intent = new Intent(getApplicationContext(), EventDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_event_code", pushlinkVal[1]);
                    startActivity(intent);
                }
                else if(LINK_BEAUTYCAST_ID.equals(pushlinkVal[0])) {
                    Intent intent = new Intent(getApplicationContext(), CastDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_cast_no", pushlinkVal[1]);
                    startActivity(intent);
                }
                else if(LINK_ALARM_ID.equals(pushlinkVal[0])) {

                    if(UserSession.getInstance().isLogin())
                        startActivity(new Intent(getApplicationContext(), AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    else {
                        Intent intent = new Intent(getInstance(), HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        getInstance().startActivity(intent);
                    }
                }
                else if(LINK_TALK_ID.equalsIgnoreCase(pushlinkVal[0])) {
                    Intent intent = new Intent(getApplicationContext(), FreeTalkDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_talk_detail_article_no", pushlinkVal[1]);
                    startActivity(intent);
                }
                else if(LINK_BRAND_ID.equals(pushlinkVal[0])) {
                    startActivity(new Intent(getApplicationContext(), BrandListWebActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                else if(LINK_TRENDLIP_ID.equalsIgnoreCase(pushlinkVal[0])) {
                    Intent intent = new Intent(getApplicationContext(), TrendLipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("intent_trend_lip_request_no", pushlinkVal[1]);
                    startActivity(intent);
                }
            }

            // Cleared after routing so the same link is not replayed, and so openPushMessage will
            // accept the next one.
            mPushLink = "";
        }

        else {
            // With no pending push link, the payload's deepLink field is used instead. A JSON
            // error there is printed and nothing opens.
            if(jObj != null){
                try {
                    openDeepLink(jObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The "deepLink" value is a JSON string that is parsed a second time. Keys are tested in a
     * fixed order and the first non-null one wins. {"product_id":"A1","event_id":"9"} opens the
     * product screen. JSONException is thrown when deepLink is missing or is not valid JSON.
     */
    public final void openDeepLink(JSONObject jObj) throws JSONException {


        String deepLinkStr = jObj.getString("deepLink");
        JSONObject deepLinkObj = new JSONObject(deepLinkStr);

        Intent intent;

        if(!deepLinkObj.isNull(LINK_MAIN_ID)) {
            UserSession.getInstance().setPushMainGaShow(true);
            intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_PRODUCT_ID)) {
            intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("productCode",deepLinkObj.getString(LINK_PRODUCT_ID));
            // The product screen also receives a turnType value taken from a string resource.
            intent.putExtra("turnType",getString(R.string.turn_18));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_REVIEW_ID)) {
            intent = new Intent(getApplicationContext(), BeautyTalkEvaluationDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_talk_detail_article_no", deepLinkObj.getString(LINK_REVIEW_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_EVENT_ID)) {
            intent = new Intent(getApplicationContext(), EventDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_event_code", deepLinkObj.getString(LINK_EVENT_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_NOTICE_ID)) {
            intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_notice_code", deepLinkObj.getString(LINK_NOTICE_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_BEAUTYCAST_ID)) {
            intent = new Intent(getApplicationContext(), CastDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_cast_no", deepLinkObj.getString(LINK_BEAUTYCAST_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_ALARM_ID)) {
            // The alarm list requires login. Without it, the home screen is brought forward with
            // its task cleared above it.
            if(UserSession.getInstance().isLogin()){
                intent = new Intent(getApplicationContext(), AlarmListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else {
                Intent alarmIntent = new Intent(getInstance(), HomeActivity.class);
                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                getInstance().startActivity(alarmIntent);
            }
        }
        else if(!deepLinkObj.isNull(LINK_TIP_ID)) {
            intent = new Intent(getApplicationContext(), BeautyTalkTipDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_talk_detail_article_no", deepLinkObj.getString(LINK_TIP_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_TALK_ID)) {
            intent = new Intent(getApplicationContext(), FreeTalkDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_talk_detail_article_no", deepLinkObj.getString(LINK_TALK_ID));
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_BRAND_ID)) {
            intent = new Intent(getApplicationContext(), BrandListWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(!deepLinkObj.isNull(LINK_TRENDLIP_ID)) {
            intent = new Intent(getApplicationContext(), TrendLipActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("intent_trend_lip_request_no", deepLinkObj.getString(LINK_TRENDLIP_ID));
            startActivity(intent);
        }
    }

    /**
     * Both listeners are registered before init and start, so attribution and deep-link results
     * have a receiver as soon as the SDK begins.
     */
    public final void initAppsFlyer(){
        AttributionListener conversionListener = new AttributionListener(this);
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener(this));

        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().init("key", conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * Appends "Activity" to the name and loads the class directly under the package name. "Sample"
     * resolves to "<package name>.SampleActivity", so classes in subpackages cannot be reached
     * this way. An unknown class is printed and nothing is launched.
     */
    public final void launchActivityByName(final String methodName,Map<String,String> dlAttrs) {
        String activityName = methodName.concat("Activity");

        try {
            Class touchClass = Class.forName(getPackageName() + "." + activityName);
            Intent intent = new Intent(getApplicationContext(), touchClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if( dlAttrs != null ){
                // The attributes are copied into a HashMap, which is Serializable, so they can
                // travel as the DL_ATTRS extra.
                HashMap<String,String> attrs = new HashMap<>(dlAttrs);
                intent.putExtra( "DL_ATTRS", attrs );
            }

            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
