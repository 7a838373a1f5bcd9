/*
 * Opens a server page, named by a path in the intent extras, in a WebView under a title bar, and
 * lets page script call back into the app through CommonBridge. The page can ask for an auth
 * token, open a URL in another app, open a product detail screen, close the screen, show a login
 * popup or show a toast. Each bridge call is posted to the main-thread handler. For login,
 * requestLogin sets loginPending and shows a popup; on the next onResume, if the user is logged in
 * with a token and the WebView is still on the service host, the page's onPopLoginCallback is
 * called with the token and loginExtra as escaped JavaScript string literals. onResume also
 * reports an analytics screen chosen by the page path.
 */
package com.alvobex.colortailor.ui.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.CommonWebAuthTokenRunnable;
import unnamed.CommonWebFinishTask;
import unnamed.CommonWebMessageRunnable;
import unnamed.JsBridgeBase;
import unnamed.LoginCallbackRunnable;
import unnamed.ProductRunnable;
import unnamed.ToastRunnable;
import unnamed.UserSession;

public class CommonWebActivity extends BaseCompatActivity {
    /**
     * url holds the page path from the intent, not a full URL: loadPage prepends
     * NetworkConst.HOST, and onResume compares this path against path constants.
     */
    public String title, url;    // 페이지 제목, URL
    public WebView webView;      // 공통 WebView
    public TextView titleView;   // 페이지 제목 뷰
    public ImageView backButton; // 뒤로가기 버튼
    public Handler handler;      // UI 스레드 핸들러
    public boolean loginPending = false;  // 로그인 대기 여부
    /**
     * Starts empty and is replaced through setLoginExtra; it becomes the second argument of
     * onPopLoginCallback.
     */
    public String loginExtra = ""; // 로그인 후 전달할 추가 정보

    /**
     * UI 스레드 핸들러 반환
     */
    public static Handler getHandler(CommonWebActivity activity) {
        return activity.handler;
    }

    /**
     * WebView 반환
     */
    public static WebView getWebView(CommonWebActivity activity) {
        return activity.webView;
    }

    /**
     * 외부 브라우저로 URL 열기
     */
    public static void startExternalUrl(CommonWebActivity activity, String url) {
        activity.openExternalUrl(url);
    }

    /**
     * 상품 상세페이지로 이동
     */
    public static void startProductDetail(CommonWebActivity activity, String productCode) {
        activity.openProductDetail(productCode);
    }

    /**
     * 로그인 후 전달할 추가 정보 저장
     */
    public static String setLoginExtra(CommonWebActivity activity, String extra) {
        // Returns the value it stored, so a caller can use the same value in one expression.
        activity.loginExtra = extra;
        return extra;
    }

    /**
     * 로그인 팝업 표시 요청
     */
    public static void startLoginRequest(CommonWebActivity activity, Context context, String extra) {
        activity.requestLogin(context, extra);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

        // Created before the bridge is registered and the page loads, since JavascriptInterface
        // calls arrive on a background thread and are posted here.
        handler = new Handler(Looper.getMainLooper());
        webView = findViewById(R.id.webView);
        AppUtils.defaultWebViewSetting(webView);
        webView.addJavascriptInterface(new CommonBridge(this), "android");

        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView =  findViewById(R.id.tvTitle);
        titleView.setText(title);

        // Loaded after both interfaces and the back button are set up.
        loadPage(url);

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * 공용 웹뷰 javascript bridge
     * onAuthToken: 인증 토큰 요청
     * onBrowser: 브라우저 실행
     */
    public class CommonBridge extends JsBridgeBase {
        public final CommonWebActivity activity = CommonWebActivity.this;

        public CommonBridge(Context context) {
            super(context);
        }

        /**
         * 인증 토큰 요청
         */
        @JavascriptInterface
        public void onAuthToken(String extra){
            // Like every bridge method here, only posts a task carrying its arguments; the work
            // runs later on the UI thread.
            handler.post(new CommonWebAuthTokenRunnable(this, extra));
        }

        /**
         * 브라우저 실행
         * 지정된 URL을 외부 응용프로그램으로 오픈.
         */
        @JavascriptInterface
        public void onBrowser(String url){
            handler.post(new CommonWebMessageRunnable(this,url));
        }

        /**
         * 상품 상세 화면으로 이동
         */
        @JavascriptInterface
        public void onProduct(String productCode){
            handler.post(new ProductRunnable(this,productCode));
        }

        /**
         * 화면 닫기
         */
        @JavascriptInterface
        public void onClose(){
            handler.post(new CommonWebFinishTask(this));
        }

        /**
         * 로그인 페이지 Popup
         * @param callback 로그인 후 호출할 콜백
         * @param extra    로그인 후 전달할 추가 파라미터
         */
        @JavascriptInterface
        public void onPopLogin(String callback, String extra){
            // The task takes extra before callback, the reverse of this method's parameter order.
            handler.post(new LoginCallbackRunnable(this, extra, callback));
        }

        /**
         * Toast 메시지 표시
         * @param text 표시할 메시지
         */
        @JavascriptInterface
        public void onPopToast(String text){
            handler.post(new ToastRunnable(this,text));
        }
    }

    @Override
    public void onResume()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // The first matching branch wins: the first three need an exact path match, the fourth
        // matches any url containing the product-modify path, such as one with a query added, and
        // a path matching none sends no screen event.
        if(url.equals(NetworkConst.WEB_CONTACT))
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_141), getString(R.string.page_137));
        else if(url.equals(NetworkConst.WEB_ALLIANCE))
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_142), getString(R.string.page_138));
        else if(url.equals(NetworkConst.WEB_REQUEST_PRODUCT))
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_143), getString(R.string.page_139));
        else if(url.contains(NetworkConst.WEB_PRODUCT_MODIFY))
            GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_144), getString(R.string.page_140));

        // 로그인 팝업에서 돌아온 경우, 로그인되었으면 웹 콜백 호출
        if(loginPending) {
            // Cleared before the checks, so the callback is tried at most once per requestLogin,
            // even if the user is not logged in.
            loginPending = false;
            String token = preference.getData("apct_token");
            // The token goes only to a page whose scheme and host match NetworkConst.HOST; if
            // in-page navigation has moved to another host, no callback runs.
            if(UserSession.getInstance().isLogin() && !TextUtils.isEmpty(token) && isHostPage(webView.getUrl()))
                webView.loadUrl("javascript:onPopLoginCallback(" + jsStringLiteral(token) + "," + jsStringLiteral(loginExtra) + ")");
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * 현재 페이지가 서비스 호스트의 페이지인지 확인
     */
    private static boolean isHostPage(String pageUrl) {
        // A WebView with no page loaded reports a null URL, which counts as not a host page.
        if (pageUrl == null)
            return false;
        Uri page = Uri.parse(pageUrl);
        Uri host = Uri.parse(NetworkConst.HOST);
        // Only scheme and host are compared, both ignoring case; path, query and port are not
        // checked, and a URL without a scheme or host fails.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(host.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(host.getHost());
    }

    /**
     * 값을 JavaScript 문자열 리터럴로 변환
     */
    private static String jsStringLiteral(String value) {
        // String.valueOf turns null into "null", so a null value gives the JavaScript string
        // 'null', not null.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
                sb.append(c);
            else
                sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.append('\'').toString();
    }

    /**
     * 브라우저 실행
     * @param url
     */
    public final void openExternalUrl(String url){
        // A null or empty url does nothing; if no app can handle the URI,
        // ActivityNotFoundException is caught and logged and the screen stays as it was.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 상품 클릭 시 상품 상세페이지로 이동
     * @param productCode
     */
    public final void openProductDetail(String productCode){
        // The intent is built with the application context but started from this activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode",productCode);
        startActivity(intent);
    }

    /**
     * WebView 페이지 로드
     * 토큰 포함하여 호출
     * @param pagePath 이동할 페이지 경로
     */
    public final void loadPage(String pagePath) {
        // The token header applies only to this initial request; later navigations inside the page
        // do not carry it.
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + pagePath;
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, token);

        webView.loadUrl(url, headers);
    }

    /**
     * 로그인 필요 시 팝업 표시
     * @param context 팝업을 띄울 Context
     */
    public final void requestLogin(Context context, String extra){
        // Set before the popup opens, so the onResume that follows the popup knows to try the web
        // callback.
        loginPending = true;
        showLoginPopup(context, 0);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }


}
