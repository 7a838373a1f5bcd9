/*
 * Shows the FAQ web page in a WebView under a fixed title and sends page and navigation failures
 * to an error screen. onCreate loads the FAQ URL for this platform, registers LoadedBridge as
 * "android" and the agent's WebviewInterface as "ImqaBridge", and installs the chrome and view
 * clients. When page script calls android.loaded(), a FaqListNoOpRunnable is posted to the
 * main-thread handler. The back key first steps back through the WebView history before leaving
 * the screen. A returning activity result with request code 999 closes this screen.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.FaqListBackClickListener;
import unnamed.ErrorPageClient;
import unnamed.FaqListNoOpRunnable;
import unnamed.JsBridgeBase;

/**
 * FAQ를 보여주는 Activity
 */
public class FAQListActivity extends BaseCompatActivity {

    public WebView webView;
    public TextView titleView;
    public Handler handler;
    /**
     * Compared in onActivityResult, so a result that returns with request code 999 finishes this
     * screen.
     */
    public int requestCode = 999;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq_list);

        // 상단 타이틀 변경
        titleView = (TextView)findViewById(R.id.tvTitle);
        titleView.setText(R.string.desc_my_10);

        webView = (WebView)findViewById(R.id.webview);
        AppUtils.defaultWebViewSetting(webView);
        // The query string carries type=AppConstants.OS, appended as is and not encoded.
        webView.loadUrl(NetworkConst.HOST + NetworkConst.WEB_FAQ + "?type=" + AppConstants.OS);
        webView.addJavascriptInterface(new LoadedBridge(this), "android");
        webView.setWebChromeClient(new WebChromeClient());
        // A WebView keeps only the client set most recently, so the later call here,
        // ErrorPageClient, is the one that handles navigation and errors.
        webView.setWebViewClient(new ErrorWebClient());
        webView.setWebViewClient(new ErrorPageClient(this));

        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");

        handler = new Handler(Looper.getMainLooper());

        findViewById(R.id.ivBackBtn).setOnClickListener(new FaqListBackClickListener(this));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public static WebView getWebView(FAQListActivity activity){
        return activity.webView;
    }

    public static Handler getHandler(FAQListActivity activity){
        return activity.handler;
    }

    public class LoadedBridge extends JsBridgeBase{
        public final FAQListActivity activity = FAQListActivity.this;
        public Context context;

        public LoadedBridge(Context context) {
            super(context);
            this.context = context;
        }

        @JavascriptInterface
        public void loaded(){
            // loaded() is called on a WebView background thread, so the work is moved to the main
            // thread by posting FaqListNoOpRunnable.
            handler.post(new FaqListNoOpRunnable(this));
        }
    }

    private class ErrorWebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            Uri uri = request.getUrl();
            if (uri.toString().startsWith("colortailor://"))
                return;

            Intent intent = new Intent(mContext, ErrorActivity.class);
            mContext.startActivity(intent);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)  {
            if(url.toLowerCase().startsWith("http")) {
                view.loadUrl(url);
                return false;
            }
            return true;
        }
    }

    @Override
    public void onActivityResult(int primary, int secondary, Intent personal){
        super.onActivityResult(primary,secondary,personal);

        // Only the request code is checked. The result code and the data are ignored, so any
        // result for 999 finishes this activity.
        if (primary == requestCode){
            finish();
        }

    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_135));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView page history. Only when there is no earlier page does the
        // key go to the activity and close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackPressed(){
        super.onBackPressed();
        // The exit screen name is reported after super.onBackPressed has already begun finishing
        // the activity.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_137));
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
