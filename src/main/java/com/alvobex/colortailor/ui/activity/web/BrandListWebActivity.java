/*
 * Shows the full brand list as a server web page in a WebView and opens the native brand detail
 * screen for a brand picked on that page. onCreate sets up the WebView with two JavaScript
 * interfaces and an error-redirecting client, then loads the list with the stored token sent as a
 * request header. Brand picks come in on BrandBridge and are posted to the main-thread handler.
 * openBrandDetail, which the static startBrandDetail forwards to, starts the detail screen and
 * sends an analytics event. Each lifecycle callback wraps its work in IMQA render start and end
 * marks.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BrandListWebCloseListener;
import unnamed.JsBridgeBase;
import unnamed.BrandListUrlDecodeRunnable;

/**
 * 전체 브랜드 목록 WebView Activity
 */
public class BrandListWebActivity extends BaseCompatActivity {
    public WebView webView;         // 브랜드 목록 WebView
    public ImageView backButton;    // 뒤로가기 버튼
    public Handler handler;         // UI 스레드 핸들러
    public boolean loginPending = false;
    public boolean active = true;

    /**
     * 브랜드 상세 화면으로 이동
     */
    public static void startBrandDetail(BrandListWebActivity activity, String brandCode, String brandName) {
        // Static forwarder, so code holding only the activity reference can reach openBrandDetail.
        activity.openBrandDetail(brandCode, brandName);
    }

    /**
     * UI 스레드 핸들러 반환
     */
    public static Handler getHandler(BrandListWebActivity activity) {
        return activity.handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end marks bracket the super call and all setup, so the measured creation
        // time covers the whole method.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandlist_web);

        // JavascriptInterface methods run on a WebView background thread, so bridge work is posted
        // to this main-looper handler; it is created before the page loads, so a bridge call never
        // finds it null.
        handler = new Handler(Looper.getMainLooper());

        webView = findViewById(R.id.webView);
        AppUtils.defaultWebViewSetting(webView);
        // Interfaces must be added before loadUrl to be visible to the page; this one is reached
        // from page script as window.android.
        webView.addJavascriptInterface(new BrandBridge(this), "android");
        webView.setWebChromeClient(new WebChromeClient());
        // Replaces the default client so failed main-frame loads open the error screen and
        // non-http links are not loaded in the WebView.
        webView.setWebViewClient(new ErrorRedirectWebViewClient());

        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new BrandListWebCloseListener(this));

        // Loading comes last so the first page already sees both interfaces and the custom client.
        loadBrandList();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * 브랜드 목록 페이지 로드
     * 토큰 포함하여 호출
     */
    public final void loadBrandList() {
        // The extra headers apply only to this initial request, not to navigations the page makes
        // later.
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + "/mobile/v4/brands.do";
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, token);
        webView.loadUrl(url, headers);
    }

    /**
     * 브랜드 목록 JavaScript Bridge
     * "android" 이름으로 등록되는 JavaScript 인터페이스
     * - 브랜드 선택: onBrand
     */
    public class BrandBridge extends JsBridgeBase {
        public final BrandListWebActivity activity = BrandListWebActivity.this;

        public BrandBridge(Context context) {
            super(context);
        }

        /**
         * 브랜드 선택 이벤트
         * 선택한 브랜드의 상세 페이지로 이동
         */
        @JavascriptInterface
        public void onBrand(String brandCode, String brandName){
            // Brand code and name are passed unchanged to the posted task, which then runs on the
            // UI thread.
            handler.post(new BrandListUrlDecodeRunnable(this, brandCode, brandName));
        }
    }

    /**
     * 브랜드 선택 시 상세 페이지로 이동
     * @param brandCode 브랜드 코드
     * @param brandName 브랜드명
     */
    public final void openBrandDetail(String brandCode, String brandName){
        Intent intent = new Intent(mContext, BrandDetailActivity.class);
        intent.putExtra("intent_brand_code", brandCode);
        intent.putExtra("intent_brand_name", brandName);
        startActivity(intent);

        // GA 이벤트: 브랜드명
        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_98), brandName);
    }

    @Override
    public void onResume()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // Runs on every resume, so returning from a brand detail screen records this screen view
        // again.
        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_140), getString(R.string.page_136));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }



    /**
     * WebView에서 오류 발생 시 에러 페이지로 이동하는 클라이언트
     */
    private class ErrorRedirectWebViewClient extends WebViewClient {

        /**
         * 메인 프레임 오류 발생 시 에러 페이지로 이동 (커스텀 스킴 요청은 제외)
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String customScheme = "colortailor://";
            String url = request.getUrl().toString();

            // Subframe failures and failures of app-scheme requests are ignored; only a main-frame
            // failure of another URL opens ErrorActivity, and this activity stays open behind it.
            if (!request.isForMainFrame() || url.startsWith(customScheme))
                return;

            Intent intent  = new Intent(mContext, ErrorActivity.class);
            mContext.startActivity(intent);
        }

        /**
         * 외부 URL 로딩 (http, https) 처리
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Lowercasing first means "HTTPS:" also matches, and the "http" prefix covers https
            // too; any other scheme returns true, so the WebView does not load it.
            if(url.toLowerCase().startsWith("http")){
                view.loadUrl(url);
                return false;
            }
            else {
                return true;
            }
        }
    }
}
