/*
 * Hosts the personal-information editing web page and passes its JavaScript events to native code.
 * The previous password and login type come from the launching intent and are kept in fields.
 * onCreate then wires the WebView, the "android" bridge, the monitoring agent's WebviewInterface
 * and the back button, and loads the page with the stored token header. Bridge calls are posted as
 * runnables to a main-looper Handler; the static helpers let those runnables open the withdraw or
 * password-find screens. The hardware back key is forwarded into the page instead of closing the
 * activity.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;
import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.JsBridgeBase;
import unnamed.PersonalAuthTokenRunnable;
import unnamed.PersonalCloseRunnable;
import unnamed.PersonalInfoBackClickListener;
import unnamed.PersonalInfoModifyRefreshRunnable;
import unnamed.PersonalPasswordSearchRunnable;
import unnamed.PersonalInfoToastRunnable;

public class PersonalInfoModifyActivity extends BaseCompatActivity {
    public ImageView backButton;
    public WebView webView;
    public Handler handler;
    public boolean loaded = false;

    /**
     * These start as empty strings, but onCreate overwrites them with getStringExtra, which yields
     * null when the launching intent lacks the extra.
     */
    public String prevPassword = "";
    public String loginType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_modify);
        // The keys match the extras put by PasswordCheckActivity.openPersonalInfoModify.
        prevPassword = getIntent().getStringExtra("intent_prev_pw");
        loginType = getIntent().getStringExtra("intent_login_type");

        // Must exist before the bridge is added, since every bridge method posts to it.
        handler = new Handler(Looper.getMainLooper());
        webView = (WebView) findViewById(R.id.webView);
        AppUtils.defaultWebViewSetting(webView);
        // Page scripts reach this bridge as window.android.
        webView.addJavascriptInterface(new PersonalInfoBridge(this), "android");
        WebviewInterface imqaBridge = new WebviewInterface();
        webView.addJavascriptInterface(imqaBridge, "ImqaBridge");

        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(new PersonalInfoBackClickListener(this));
        // The page loads only after the bridges and the back listener are in place.
        loadMyPage();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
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

    // The web page decides how to handle back navigation
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity here; the
        // page's script has to react, for example through the onClose bridge method. If the page
        // lacks bridge.callback, the script fails inside the page and the screen stays open.
        webView.loadUrl("javascript:bridge.callback.onBackPopupPage()");
    }

    public final void loadMyPage() {
        // The token is read from preferences on each load and sent only with this top-level
        // request.
        final String accessToken = preference.getData("apct_token");
        String url = NetworkConst.HOST + NetworkConst.WEB_PERSONAL_MODIFY;

        final Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, accessToken);

        webView.loadUrl(url, headers);
    }

    /**
     * WebView calls these methods on a background thread, so each one only posts a runnable to the
     * main-looper handler. The runnables receive the bridge and reach the activity through its
     * `activity` field.
     */
    public class PersonalInfoBridge extends JsBridgeBase {
        public final PersonalInfoModifyActivity activity = PersonalInfoModifyActivity.this;
        public PersonalInfoBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void onPopToast(String toastMessage) {
            handler.post(new PersonalInfoToastRunnable(this, toastMessage));
        }

        @JavascriptInterface
        public void onAuthToken(String token) {
            handler.post(new PersonalAuthTokenRunnable(this, token));
        }

        @JavascriptInterface
        public void onClose() {
            handler.post(new PersonalCloseRunnable(this));
        }

        /**
         * The page's withdraw event is handled by PersonalInfoModifyRefreshRunnable;
         * openWithdrawFromBridge is the static route to the withdraw screen.
         */
        @JavascriptInterface
        public void onMemberWithDraw() {
            handler.post(new PersonalInfoModifyRefreshRunnable(this));
        }

        @JavascriptInterface
        public void onPasswordSearch() {
            handler.post(new PersonalPasswordSearchRunnable(this));
        }

    }

    public final void openWithdrawActivity() {
        // The intent is built from the application context held in BaseCompatActivity.mContext.
        // startActivity is still called on this activity, so no new-task flag is needed.
        Intent withdraw = new Intent(BaseCompatActivity.mContext.getApplicationContext(), WithdrawActivity.class);
        startActivity(withdraw);
    }

    public final void openPasswordFindActivity() {
        Intent pswdFind = new Intent(BaseCompatActivity.mContext.getApplicationContext(), PasswordFindActivity.class);
        // This screen stays open underneath, so going back from the finder returns to the editor
        // page.
        startActivity(pswdFind);
    }

    /**
     * The static helpers take the activity explicitly so the runnable and listener classes can
     * reach its handler, WebView and navigation methods.
     */
    public static WebView getWebView(PersonalInfoModifyActivity activity) {
        return activity.webView;
    }

    public static Handler getHandler(PersonalInfoModifyActivity activity) {
        return activity.handler;
    }

    public static void openWithdrawFromBridge(PersonalInfoModifyActivity activity) {
        activity.openWithdrawActivity();
    }

    public static void openPasswordFindFromBridge(PersonalInfoModifyActivity activity) {
        activity.openPasswordFindActivity();
    }

}
