/*
 * Shows the password re-check web page and turns the page's JavaScript calls into native
 * navigation. onCreate applies the default WebView settings and registers two script objects: the
 * bridge below under "android" and the monitoring agent's WebviewInterface. It wires the back
 * button and then loads the page with the stored token as a header. Bridge methods only post
 * runnables to a main-looper Handler. Those runnables reach the activity through the bridge's
 * `activity` field and the static helpers at the bottom, which open either the personal-info
 * editor (closing this screen) or the password finder.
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

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.JsBridgeBase;
import unnamed.PasswordCheckClickListener;
import unnamed.PasswordCheckRunnable;
import unnamed.PasswordCheckTokenRunnable;
import unnamed.PasswordCheckToastTask;
import unnamed.PasswordMyModifyRunnable;

public class PasswordCheckActivity extends BaseCompatActivity {
    public ImageView backButton;
    public WebView webView;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing brackets super.onCreate and all view setup, so the measured span covers
        // the whole creation work; onResume and onStart follow the same start/end pattern.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_check);
        // Created before the bridge is registered, because every bridge method posts to it and the
        // page can call them as soon as it loads.
        handler = new Handler(Looper.getMainLooper());
        webView = (WebView) findViewById(R.id.webView);
        AppUtils.defaultWebViewSetting(webView);
        // Page scripts reach this object as window.android; only its @JavascriptInterface methods
        // are callable.
        webView.addJavascriptInterface(new PasswordCheckBridge(this), "android");
        WebviewInterface imqaBridge = new WebviewInterface();
        webView.addJavascriptInterface(imqaBridge, "ImqaBridge");

        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(new PasswordCheckClickListener(this));
        // The page is loaded last, after both script objects and the back listener exist.
        loadPasswordCheckPage();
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

    @Override
    public void onBackPressed() {
        // Default back handling finishes this screen; unlike the personal-info screen, the web
        // page is not asked first.
        super.onBackPressed();
    }

    public final void loadPasswordCheckPage() {
        // Read on every call, so each load sends whatever value is currently stored under
        // "apct_token".
        final String accessToken = preference.getData("apct_token");
        String url = NetworkConst.HOST + NetworkConst.WEB_PW_CHECK;

        final Map<String, String> headers = new HashMap<>();
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, accessToken);

        // The extra headers go with this top-level request only, not with links or resources the
        // page loads later.
        webView.loadUrl(url, headers);
    }

    /**
     * WebView invokes these methods on its own background thread, so each one hands its work to
     * the main-thread handler instead of touching views directly.
     */
    public class PasswordCheckBridge extends JsBridgeBase {
        /**
         * The runnables receive the bridge, not the activity; this field is how they get back to
         * the enclosing screen.
         */
        public final PasswordCheckActivity activity = PasswordCheckActivity.this;
        public PasswordCheckBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void onPopToast(String toastMessage) {
            handler.post(new PasswordCheckToastTask(this, toastMessage));
        }

        @JavascriptInterface
        public void onAuthToken(String token) {
            handler.post(new PasswordCheckTokenRunnable(this, token));
        }

        @JavascriptInterface
        public void onMyModify(String newPrevPw) {
            handler.post(new PasswordMyModifyRunnable(this, newPrevPw));
        }

        @JavascriptInterface
        public void onPasswordSearch() {
            handler.post(new PasswordCheckRunnable(this));
        }
    }

    /**
     * The entered password travels on as intent_prev_pw. finish() removes the check screen, so
     * going back from the editor does not return here.
     */
    public final void openPersonalInfoModify(String prevPw) {
        Intent personal = new Intent(this, PersonalInfoModifyActivity.class);
        personal.putExtra("intent_prev_pw", prevPw);
        personal.putExtra("intent_login_type", preference.getData("sns_type"));
        startActivity(personal);
        finish();
    }

    /**
     * No finish() here, so going back from the finder returns to this check page.
     */
    public final void openPasswordFindActivity() {
        Intent pswdFind = new Intent(this, PasswordFindActivity.class);
        startActivity(pswdFind);
    }

    /**
     * The static helpers take the activity as an argument, giving the listener and runnable
     * classes access to its fields and navigation methods.
     */
    public static WebView getWebView(PasswordCheckActivity activity) {
        return activity.webView;
    }

    public static Handler getHandler(PasswordCheckActivity activity) {
        return activity.handler;
    }

    public static void openPersonalInfoModifyFromBridge(PasswordCheckActivity activity, String prevPw) {
        activity.openPersonalInfoModify(prevPw);
    }

    public static void openPasswordFindFromBridge(PasswordCheckActivity activity) {
        activity.openPasswordFindActivity();
    }

}
