/*
 * Hosts the personal color web page in a WebView and turns calls from that page into native
 * screens, dialogs and network requests. initWebView registers a JsBridge whose methods, called
 * from page script, post runnables to the main-thread handler. The static call* accessors give
 * those runnables entry points into this activity. Before text or photo diagnosis the
 * sensitive-terms preference is checked, and a consent dialog is shown when it is not yes; photo
 * diagnosis also asks for camera permission. Screens started with refreshOnResume set make
 * onResume call the page's refresh callback once on return.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ConfirmClickListener;
import unnamed.DismissClickListener;
import unnamed.ErrorConfirmListener;
import unnamed.PersonalColorEventDetailRunnable;
import unnamed.JsBridgeBase;
import unnamed.NetworkLog;
import unnamed.PermissionUtils;
import unnamed.PersonalColorRunnable;
import unnamed.PersonalColorPouchRunnable;
import unnamed.PersonalColorRefreshTask;
import unnamed.PopCloseRunnable;
import unnamed.PouchMatchingRunnable;
import unnamed.SkinPhotoColorCardRunnable;
import unnamed.SkinPhotoRunnable;
import unnamed.UserAgreeCallback;

public class PersonalColorActivity extends BaseCompatActivity {
    public static final String TAG = "PersonalColorActivity";
    /**
     * Assigned in initWebView, so it is null until onCreate has reached that call.
     */
    public WebView webView;
    public Context mContext;
    /**
     * Main-looper handler created in onCreate; every JsBridge method posts its work here because
     * page script calls the bridge off the main thread.
     */
    public Handler mainHandler;
    /**
     * Set when a diagnosis or product screen is started so the next onResume asks the page to
     * refresh; onResume clears it, so each return refreshes once.
     */
    public boolean refreshOnResume = false;
    /**
     * Whether the photo diagnosis includes a color card. checkPhotoTerms writes it, and
     * startPhotoDiagnosis reads it later, possibly only after the consent dialog or the permission
     * request has finished.
     */
    public boolean cardIncluded = false;

    /**
     * Object exposed to page script as "android". Each method only wraps its arguments in a
     * runnable and posts it, and the runnable receives this bridge so it can reach the outer
     * activity through the activity field.
     */
    public class JsBridge extends JsBridgeBase {
        public final PersonalColorActivity activity = PersonalColorActivity.this;
        public Context context;

        public JsBridge(Context context) {
            super(context);
            this.context = context;
        }

        @JavascriptInterface
        public void onProduct(final String productCode) {
            mainHandler.post(new PersonalColorRunnable(this, productCode));
        }

        @JavascriptInterface
        public void onSkinPhoto() {
            mainHandler.post(new SkinPhotoRunnable(this));
        }

        @JavascriptInterface
        public void onSkinPhotoColorCard() {
            mainHandler.post(new SkinPhotoColorCardRunnable(this));
        }

        @JavascriptInterface
        public void onSkinExamination() {
            mainHandler.post(new PersonalColorRefreshTask(this));
        }

        @JavascriptInterface
        public void onPouch(final String url) {
            mainHandler.post(new PersonalColorPouchRunnable(this));
        }

        @JavascriptInterface
        public void onPopClose(final String popupType, final String popupCode) {
            mainHandler.post(new PopCloseRunnable(this, popupType, popupCode));
        }

        @JavascriptInterface
        public void onEventDetail(final String eventCode) {
            mainHandler.post(new PersonalColorEventDetailRunnable(this, eventCode));
        }

        @JavascriptInterface
        public void onPouchMatching(String userNo) {
            mainHandler.post(new PouchMatchingRunnable(this, userNo));
        }

    }

    // Static accessors to this activity's members
    public static void callRequestUserAgree(PersonalColorActivity activity, String receive, String reqType) {
        activity.requestUserAgree(receive, reqType);
    }

    /**
     * Reads the flag stored by checkPhotoTerms; it is false until a photo request has been made.
     */
    public static boolean isCardIncluded(PersonalColorActivity activity) {
        return activity.cardIncluded;
    }

    public static void callShowErrorDialog(PersonalColorActivity activity) {
        activity.showErrorDialog();
    }

    public static Handler getMainHandler(PersonalColorActivity activity) {
        return activity.mainHandler;
    }

    public static void callRefreshWebView(PersonalColorActivity activity) {
        activity.refreshWebView();
    }

    public static void callCheckTextTerms(PersonalColorActivity activity) {
        activity.checkTextTerms();
    }

    public static void callStartTextDiagnosis(PersonalColorActivity activity) {
        activity.startTextDiagnosis();
    }

    public static void callOpenProductDetail(PersonalColorActivity activity, String productCode) {
        activity.openProductDetail(productCode);
    }

    public static void callOpenEventDetail(PersonalColorActivity activity, String eventCode) {
        activity.openEventDetail(eventCode);
    }

    public static void callOpenPouchMatching(PersonalColorActivity activity, String userNo) {
        activity.openPouchMatching(userNo);
    }

    public static void callCheckPhotoTerms(PersonalColorActivity activity, boolean hasColorCard) {
        activity.checkPhotoTerms(hasColorCard);
    }

    /**
     * Starts photo diagnosis directly when PermissionUtils.isBelowMOS() is true or the photo
     * permissions are already held. Otherwise it requests only the denied ones and waits for
     * onRequestPermissionsResult with the same request code.
     */
    public final void requestCameraPermission() {
        if (!PermissionUtils.isBelowMOS() && !PermissionUtils.hasSelfPermission(this, AppConstants.PERMISSIONS_TAKE_PHOTO)) {
            ActivityCompat.requestPermissions(this, PermissionUtils.getDeniedPermission(this, AppConstants.PERMISSIONS_TAKE_PHOTO), 45585);
        } else {
            startPhotoDiagnosis();
        }

    }

    /**
     * Must run after setContentView and after mContext and mainHandler are set, since it looks up
     * the WebView and hands mContext to the bridge.
     */
    public final void initWebView() {
        // Lays content out behind the status bar; clearing FLAG_TRANSLUCENT_STATUS through
        // setWindowFlag lets the transparent status-bar color take effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        setupNavigationView();
        // Marks the third bottom-bar item (index 2) as the current one.
        getBottomBar().getMenu().getItem(2).setChecked(true);
        webView = findViewById(R.id.wvPersonalColor);
        AppUtils.defaultWebViewSetting(webView);
        // 자바스크립트 인터페이스 설정
        webView.addJavascriptInterface(new JsBridge(mContext), "android");

        // IMQA Bridge
        WebviewInterface webInterface = new WebviewInterface();
        webView.addJavascriptInterface(webInterface, "ImqaBridge");
    }

    /**
     * Loads the page from NetworkConst.HOST with the stored apct_token in the X_APCT_TOKEN header,
     * plus an XMLHttpRequest marker header, both sent with this initial load.
     */
    public final void loadPersonalColorPage() {
        String apctToken = preference.getData("apct_token");
        String url = NetworkConst.HOST + "/mobile/v4/my/myPersonalColor.do";

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, apctToken);
        webView.loadUrl(url, headers);
    }

    /**
     * Calls the page's onPersonalColorRefresh callback, which has an effect only once the loaded
     * page has defined bridge.callback.
     */
    public final void refreshWebView() {
        webView.loadUrl("javascript:bridge.callback.onPersonalColorRefresh()");
    }

    /**
     * Skipped while the activity is finishing, since a dialog can't be shown on a window that is
     * going away. The dialog is not cancelable, so back presses and outside taps don't dismiss it;
     * the confirm button gets an ErrorConfirmListener holding the dialog.
     */
    public final void showErrorDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(mContext);

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.dialog_alert, null);
            mDialogBuilder.setView(mView);
            mDialogBuilder.setCancelable(false);

            TextView mTitle = mView.findViewById(R.id.tvTitle);
            TextView mBody = mView.findViewById(R.id.tvBody);
            TextView mConfirm = mView.findViewById(R.id.tvConfirm);

            mTitle.setText(getString(R.string.personalcolor_diagnosis_error_title));
            mBody.setText(getString(R.string.personalcolor_diagnosis_error_desc));

            final AlertDialog mDialog = mDialogBuilder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.show();

            // The font change runs after show(), once the dialog's views are in place.
            GlobalApplication.getInstance().changeDialogFont(mDialog);
            mConfirm.setOnClickListener(new ErrorConfirmListener(this, mDialog));
        }
    }

    /**
     * String.equalsIgnoreCase returns false for null, so a missing user_terms_sensitive value
     * counts as not agreed and shows the consent dialog.
     */
    public final void checkTextTerms() {
        if (AppConstants.YES.equalsIgnoreCase(preference.getData("user_terms_sensitive"))) {
            startTextDiagnosis();
        } else {
            showSensitiveTermsDialog("req_type_text");
        }
    }

    /**
     * Stores hasColorCard before branching so the value survives the consent dialog and permission
     * request and reaches startPhotoDiagnosis.
     */
    public final void checkPhotoTerms(final boolean hasColorCard) {
        cardIncluded = hasColorCard;
        if (AppConstants.YES.equalsIgnoreCase(preference.getData("user_terms_sensitive"))) {
            requestCameraPermission();
        } else {
            showSensitiveTermsDialog("req_type_photo");
        }
    }

    /**
     * Shows progress, then posts {"receive": receive} as a JSON body under the name
     * callUserAgreePrivacyV4. UserAgreeCallback is handed this activity, receive and reqType for
     * when the response arrives.
     */
    public final void requestUserAgree(final String receive, final String reqType) {
        progressON();
        JsonObject param = new JsonObject();
        param.addProperty("receive", receive);

        Gson gson = new GsonBuilder().create();
        String jParam = gson.toJson(param);
        RequestBody bodyParam = RequestBody.create(MediaType.parse("application/json"), jParam);
        NetworkHelper.getInstance().connect("callUserAgreePrivacyV4", new UserAgreeCallback(this, receive, reqType), bodyParam);
    }

    /**
     * Sets refreshOnResume so the page is refreshed when the diagnosis screen returns, and passes
     * cardIncluded as an extra.
     */
    public final void startPhotoDiagnosis() {
        refreshOnResume = true;
        Intent i = new Intent(mContext, PhotoDiagnosisActivity.class);
        i.putExtra("intent_personal_color_photo_card_included", cardIncluded);
        startActivity(i);
    }

    public final void startTextDiagnosis() {
        refreshOnResume = true;
        Intent i = new Intent(mContext, TextDiagnosisActivity.class);
        startActivity(i);
    }

    /**
     * The intent is built with the application context, but startActivity is still called on this
     * activity, so no new-task flag is needed.
     */
    public final void openProductDetail(String productCode) {
        refreshOnResume = true;
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        startActivity(intent);

    }

    /**
     * Sends an analytics event before opening the event screen. Unlike the product and diagnosis
     * screens, it leaves refreshOnResume unchanged, so returning doesn't refresh the page.
     */
    public final void openEventDetail(String eventCode) {
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_265));
        Intent mIntent = new Intent(mContext, EventDetailActivity.class);
        mIntent.putExtra("intent_event_code", eventCode);
        startActivity(mIntent);
    }

    /**
     * The argument becomes the userNo query value of a path; for example, 123 gives
     * /mobile/v4/my/pouchMatching.do?userNo=123.
     */
    public final void openPouchMatching(String url) {
        Intent mIntent = new Intent(mContext, CommonWebActivity.class);
        mIntent.putExtra("title", getString(R.string.web_pouch_matching));
        mIntent.putExtra("url", "/mobile/v4/my/pouchMatching.do?userNo=" + url);
        startActivity(mIntent);
    }

    /**
     * Clears the given bits from the window's layout flags, leaving every other flag as it was,
     * then reapplies the attributes.
     */
    public void setWindowFlag(int bits) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.flags &= ~bits;
        window.setAttributes(layoutParams);
    }

    /**
     * Any reqType other than "req_type_text" gets the photo title and text. The dialog is
     * cancelable; "later" gets a DismissClickListener and "agree" a ConfirmClickListener that
     * carries reqType and the dialog.
     */
    public final void showSensitiveTermsDialog(final String reqType) {
        if (!isFinishing()) {
            AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(mContext);

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View mView = inflater.inflate(R.layout.dialog_personal_color_sensitive_terms, null);
            mDialogBuilder.setView(mView);
            mDialogBuilder.setCancelable(true);

            TextView mTitle = mView.findViewById(R.id.tvSensitiveTermsTitle);
            TextView mDesc = mView.findViewById(R.id.tvSensitiveTermsDesc);
            TextView mLater = mView.findViewById(R.id.tvSensitiveTermsLater);
            TextView mAgree = mView.findViewById(R.id.tvSensitiveTermsAgree);

            String title;
            Spanned desc;

            if ("req_type_text".equals(reqType)) {
                title = getString(R.string.personalcolor_text_diagnosis_sensitive_terms_title);
                desc = toSpanned(getString(R.string.personalcolor_text_diagnosis_sensitive_terms));
            } else {
                title = getString(R.string.title_picking_sensitive_terms_popup);
                desc = toSpanned(getString(R.string.personalcolor_photo_diagnosis_sensitive_terms));
            }
            mTitle.setText(title);
            mDesc.setText(desc);

            final AlertDialog mDialog = mDialogBuilder.create();
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.show();

            GlobalApplication.getInstance().changeDialogFont(mDialog);
            mLater.setOnClickListener(new DismissClickListener(this, mDialog));
            mAgree.setOnClickListener(new ConfirmClickListener(this, reqType, mDialog));
        }
    }

    /**
     * Html.fromHtml(String) is deprecated from API 24 (N), so the overload that takes a mode is
     * used there; FROM_HTML_MODE_LEGACY keeps the older block spacing.
     */
    public final Spanned toSpanned(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Goes to HomeActivity instead of the previous screen: CLEAR_TOP removes activities above
        // an existing home instance, then this one finishes.
        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Order matters here: mContext and mainHandler must be set before initWebView, and initWebView
     * must find the WebView before loadPersonalColorPage uses it. refreshOnResume starts false so
     * the first onResume doesn't refresh a page that is only starting to load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        refreshOnResume = false;
        NetworkLog.d(TAG, ".. onCreate()");
        setContentView(R.layout.activity_personal_color);
        this.mContext = this;
        mainHandler = new Handler(Looper.getMainLooper());
        initWebView();
        loadPersonalColorPage();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Matches the code used in requestCameraPermission; when verifyPermissions returns false
        // nothing starts and the user stays on the page.
        if (requestCode == 45585) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                startPhotoDiagnosis();
            }
        }
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_87), getString(R.string.category_129));
        // Runs the same page callback as refreshWebView, then clears the flag so later resumes
        // without a new screen don't refresh again.
        if (refreshOnResume) {
            webView.loadUrl("javascript:bridge.callback.onPersonalColorRefresh()");
            refreshOnResume = false;
        }
        updateMyMenuIcon();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
