package com.alvobex.colortailor.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import unnamed.AppUtils;
import unnamed.JsBridgeBase;
import unnamed.NewSNSRunnable;
import unnamed.NewSnsWebViewClient;

public class NewSNSActivity extends BaseCompatActivity implements View.OnClickListener {
    public WebView webView;
    public ImageView backButton;
    public Handler handler;

    /**
     * Checked in onActivityResult, so a result that comes back for 999 finishes this screen.
     */
    public int requestCode = 999;

    public final static String SNS_URL = "sns_url";
    public String snsUrl = "";

    /**
     * These are substrings that onCreate searches for anywhere in snsUrl, not only at its start. A
     * host match picks https as the added scheme.
     */
    public static String httpsPrefix = "https://";
    public static String httpPrefix = "http://";

    public static String youtubeHost = "www.youtube.com/";
    public static String instagramHost = "www.instagram.com/";
    public static String facebookHost = "www.facebook.com/";
    public static String naverBlogHost = "blog.naver.com/";
    public static String blogMeSuffix = "/blog.me";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_other_user);

        backButton = (ImageView) findViewById(R.id.ivBackBtn);
        backButton.setOnClickListener(this);

        // Extras are read only on a fresh start. When the activity is recreated from saved state,
        // snsUrl stays empty, so the empty branch below shows the toast and finishes.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (getIntent().hasExtra("sns_url")) {
                snsUrl = extras.getString("sns_url");
            }
        }

        webView = (WebView)findViewById(R.id.webview);

        AppUtils.defaultWebViewSetting(webView);

        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");

        if (!"".equals(snsUrl)) {
            // 스킴이 없으면 알려진 SNS 주소에는 https, 그 외에는 http 를 붙인다
            String url = snsUrl;
            if (snsUrl.contains(youtubeHost) || snsUrl.contains(instagramHost) ||
                    snsUrl.contains(facebookHost) || snsUrl.contains(naverBlogHost) || snsUrl.contains(blogMeSuffix)) {
                if (snsUrl.contains("https://") || snsUrl.contains("http://")) {
                    // do nothing
                } else {
                    url = httpsPrefix + snsUrl;
                }

                webView.loadUrl(url);
            } else {
                if (snsUrl.contains("https://") || snsUrl.contains("http://")) {
                    // do nothing
                } else {
                    url = httpPrefix + snsUrl;
                }

                webView.loadUrl(url);
            }

        } else {
            Toast.makeText(this, "SNS 경로가 없습니다.", Toast.LENGTH_SHORT).show();
            // finish() does not return from onCreate, so the bridge, clients and handler below are
            // still set up before the activity closes.
            finish();
        }

        webView.addJavascriptInterface(new LoadedBridge(this), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebClient());
        // A WebView keeps only the client set most recently, so NewSnsWebViewClient, set after
        // WebClient, is the one that handles navigation.
        webView.setWebViewClient(new NewSnsWebViewClient(this));

        handler = new Handler(Looper.getMainLooper());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    public class LoadedBridge extends JsBridgeBase {
        public final NewSNSActivity activity = NewSNSActivity.this;
        public Context context;

        public LoadedBridge(Context context) {
            super(context);
            this.context = context;
        }

        @JavascriptInterface
        public void loaded() {
            // loaded() is called on a WebView background thread, and posting NewSNSRunnable moves
            // the work onto the main thread.
            handler.post(new NewSNSRunnable(this));
        }
    }

    public static Handler getHandler(NewSNSActivity activity) {
        return activity.handler;
    }
    private class WebClient extends WebViewClient {
        // 모든 링크를 웹뷰로 띄울려고
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When installed, this loads every link in the same view whatever its scheme, and
            // returns true so the WebView does not load the link a second time.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onActivityResult(int primary, int secondary, Intent personal) {
        super.onActivityResult(primary, secondary, personal);

        // Only the request code is compared. The result code and data are ignored.
        if (primary == requestCode) {
            finish();
        }

    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history. When there is no earlier page, the key falls
        // through and the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onClick(View view) {
        // The start and end event calls use the same class path and method name around the switch,
        // so any new case must stay between them.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/NewSNSActivity", "onClick");
        switch (view.getId()) {
            // Only the back button is handled. Any other view that uses this listener does nothing
            // on a click.
            case R.id.ivBackBtn:
                finish();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/NewSNSActivity", "onClick");
    }
}
