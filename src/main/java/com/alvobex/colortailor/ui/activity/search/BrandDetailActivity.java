/*
 * Hosts a brand's web page in a WebView, opened with a brand code from the intent and a token
 * header read from preferences. The page calls back through the "android" JavaScript bridge, and
 * each bridge method only posts a runnable to a main-thread handler. openBrandList,
 * openProductDetail and sendAppVersion start follow-up screens or reply to the page. Login is a
 * round trip: onLoginRequired sets loginPending and shows the login popup, then the next onResume
 * clears the flag and passes the stored token and popLoginExtra back to the page through
 * onPopLoginCallback.
 */
package com.alvobex.colortailor.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.AppVersionTask;
import unnamed.BrandDetailClickListener;
import unnamed.BrandDetailNameRunnable;
import unnamed.BrandDetailBrandListTask;
import unnamed.BrandLoginCallbackRunnable;
import unnamed.BrandTokenRunnable;
import unnamed.JsBridgeBase;
import unnamed.UserSession;

public class BrandDetailActivity extends BaseCompatActivity {

    public Context mContext;

    public ImageView brandBackButton;
    public ImageView homeButton;

    /**
     * Set by onLoginRequired and consumed once by the next onResume.
     */
    public boolean loginPending = false;
    public WebView webView;
    public Handler handler;

    /**
     * Read only in onResume, where it is escaped and echoed to the page next to the token.
     */
    public String popLoginExtra;
    public String brandName = "";

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender (this,ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender (this,ActivityRenderData.STARTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender (this,ActivityRenderData.CREATED);
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_brand_detail);

        mContext = this;
        // Bound to the main looper because JavaScript bridge calls arrive on a WebView background
        // thread, while the WebView and the activity must be used from the UI thread.
        handler = new Handler (Looper.getMainLooper ());

        String brandCode = getIntent ().getStringExtra ("intent_brand_code");
        brandName = getIntent ().getStringExtra ("intent_brand_name");

        if (TextUtils.isEmpty (brandCode)) {
            // 브랜드 페이지 진입 시, 브랜드 코드가 비어있으면 종료한다.
            finish ();
            // The CREATED render span is still closed on this early exit.
            IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.CREATED);
            return;
        }

        // initViews must run first, since it assigns the webView that loadBrandPage uses.
        initViews ();
        loadBrandPage (brandCode);
        IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance ().startRender (this,ActivityRenderData.RESUMED);
        super.onResume ();

        GlobalApplication.getmGaUtils ()
                .screenName (getString (R.string.screen_68), getString (R.string.text_category_brand));

        // 로그인 후 호출이면...
        if (loginPending) {
            // Cleared before use so the callback fires at most once per login request.
            loginPending = false;

            String token = preference.getData ("apct_token");

            if (UserSession.getInstance ().isLogin () && !TextUtils.isEmpty (token)) {
                webView.loadUrl ("javascript:onPopLoginCallback('" + escapeJsString (token) + "','"
                        + escapeJsString (popLoginExtra) + "')");
            }
        }
        IMQAMpmAgent.getInstance ().endRender (this,ActivityRenderData.RESUMED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed ();
    }

    public final void initViews() {

        brandBackButton = (ImageView) findViewById (R.id.ivBackBtn);
        homeButton = (ImageView) findViewById(R.id.ivHomeBtn);
        webView = (WebView)findViewById(R.id.webview);

        setupWebView ();
    }

    /**
     * Built at construction, before onCreate, so it already exists when setupWebView attaches it
     * to both buttons.
     */
    public final View.OnClickListener clickListener = new BrandDetailClickListener(this);


    /*
    *   웹뷰
    *
    * */

    public final void setupWebView() {
        brandBackButton.setOnClickListener (clickListener);
        homeButton.setOnClickListener(clickListener);
        AppUtils.defaultWebViewSetting (webView);


        // The page reaches BrandJsInterface under the name "android" and the monitoring bridge
        // under "ImqaBridge".
        webView.addJavascriptInterface (new BrandJsInterface(mContext), "android");

        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");


    }

    /**
     * The JavaScript-facing methods only post work to the main-thread handler and return at once.
     */
    public class BrandJsInterface extends JsBridgeBase {

        public BrandJsInterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void onAppVersion() {
            handler.post (new AppVersionTask(this));
        }

        @JavascriptInterface
        public void onAuthToken(String pid) {
            handler.post (new BrandTokenRunnable(this, pid));
        }

        @JavascriptInterface
        public void onPopLogin(String type, String extra) {
            handler.post (new BrandLoginCallbackRunnable(this, extra, type));
        }

        @JavascriptInterface
        public void onProduct(String productCode) {
            // 프로덕트 화면 열기
            handler.post (new BrandDetailNameRunnable(this, productCode));
        }

        @JavascriptInterface
        public void onBrandList() {
            handler.post (new BrandDetailBrandListTask(this));
        }

    }

    public final void openBrandList() {
        Intent intent = new Intent(mContext.getApplicationContext(), BrandListWebActivity.class);
        startActivity(intent);
    }

    public final void sendAppVersion() {
        int versionCode = 0;

        try {
            String pkgName = getPackageName ();
            PackageInfo info = getPackageManager ().getPackageInfo (pkgName, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later the long version code is narrowed to int, which keeps only
                // its low 32 bits.
                versionCode = (int)info.getLongVersionCode ();
            } else {
                versionCode = info.versionCode;
            }

            // If the package lookup throws, the stack trace is printed and the page gets no
            // callback.
            webView.loadUrl ("javascript:onAppVersionCallBack('" + versionCode + "')");

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    public final void openProductDetail(String productCode) {
        Intent intent = new Intent(mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        startActivity(intent);
    }

    public final void loadBrandPage(String brandCode) {
        // The stored token goes in the NetworkConst.X_APCT_TOKEN header, next to X-Requested-With;
        // these headers apply to this page request only.
        String authToken = preference.getData ("apct_token");

        String url = NetworkConst.HOST + NetworkConst.BRAND_DETAIL;
        // Every "{brandCode}" placeholder is replaced, so code B01 turns ".../{brandCode}" into
        // ".../B01".
        url = url.replace ("{brandCode}", brandCode);

        Map<String, String> map = new HashMap<> ();
        map.put ("X-Requested-With", "XMLHttpRequest");
        map.put (NetworkConst.X_APCT_TOKEN, authToken);

        webView.loadUrl (url, map);
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf (value);
        StringBuilder sb = new StringBuilder (s.length ());
        for (int i = 0; i < s.length (); i++) {
            char c = s.charAt (i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%'
                    || c == '&' || c == (char) 0x2028 || c == (char) 0x2029 || c == 0x7f) {
                sb.append (String.format ("\\u%04x", (int) c));
            } else {
                sb.append (c);
            }
        }
        return sb.toString ();
    }

    public final void onLoginRequired(Context appContext, String source, String extra) {
        // The flag must be set before the popup opens so the return to this activity triggers the
        // token callback in onResume.
        loginPending = true;

        showLoginPopup (appContext, 0);
    }



}
