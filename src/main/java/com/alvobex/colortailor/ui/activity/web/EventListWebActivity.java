/*
 * Shows the event list in a WebView and opens an event's detail screen when the page asks for it.
 * onCreate sets up the WebView, registers DetailBridge under the JavaScript name "android", and
 * then calls loadEvents. loadEvents requests the events page with an XMLHttpRequest marker and the
 * stored token as headers. When page script calls android.onDetail(code), the code is posted to
 * the main-thread handler inside a UrlDecodeRunnable. startDetail logs the code and starts
 * EventDetailActivity with it. Each lifecycle callback is bracketed by startRender and endRender
 * calls on IMQAMpmAgent.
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

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.EventListWebBackClickListener;
import unnamed.JsBridgeBase;
import unnamed.UrlDecodeRunnable;

/**
 * 이벤트 리스트를 보여주는 Activity. DetailBridge 를 통해서 이벤트 상세보기로 갈 수 있다.
 */
public class EventListWebActivity extends BaseCompatActivity {

    public WebView webView;
    public ImageView backButton;
    public Handler handler;
    public boolean initialized = false;

    /**
     * Static route to startDetail that takes the activity explicitly.
     */
    public static void openDetail(EventListWebActivity activity, String code) {
        activity.startDetail(code);
    }

    public final void loadEvents(){
        // The token is read from preferences on each call, so a reload uses whatever token is
        // stored at that moment.
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + NetworkConst.WEB_EVENTS;
        Map<String, String> headers = new HashMap<>();

        // Headers given to loadUrl go only with this top-level request, not with requests the page
        // makes later.
        headers.put("X-Requested-With", "XMLHttpRequest");
        headers.put(NetworkConst.X_APCT_TOKEN, token);

        webView.loadUrl(url, headers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist_web);

        // Created before the bridge is registered below, because onDetail dereferences handler as
        // soon as page script calls it.
        handler = new Handler(Looper.getMainLooper());
        webView = (WebView)findViewById(R.id.webView);
        AppUtils.defaultWebViewSetting(webView);
        webView.addJavascriptInterface(new DetailBridge(this), "android");
        WebviewInterface webviewInterface = new WebviewInterface();
        webView.addJavascriptInterface(webviewInterface, "ImqaBridge");

        // 글로벌 네비게이션
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(new EventListWebBackClickListener(this));

        // Loading starts only after both JavaScript interfaces are added, so the page sees them on
        // this first load.
        loadEvents();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        GlobalApplication.getmGaUtils().screenName(getString(R.string.screen_55), getString(R.string.page_141));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    // =============== 이벤트 상세보기로 넘어가는 브릿지 ===============
    public class DetailBridge extends JsBridgeBase {
        public final EventListWebActivity activity = EventListWebActivity.this;

        public DetailBridge(Context context) {
            super(context);
        }

        /**
         * The code passes unchanged from the background bridge thread to UrlDecodeRunnable, which
         * runs on the main thread.
         */
        @JavascriptInterface
        public void onDetail(String code) {
            handler.post(new UrlDecodeRunnable(this, code));
        }
    }


    public static Handler getHandler(EventListWebActivity activity){
        return activity.handler;
    }

    /**
     * Logs an analytics event labelled with the code, then opens EventDetailActivity with the code
     * under the extra key intent_event_code, which the detail screen must read under the same key.
     */
    public final void startDetail(String code){

        GlobalApplication.getmGaUtils().sendEventName(getString(R.string.category_148), code);

        Intent intent = new Intent(mContext, EventDetailActivity.class);
        intent.putExtra("intent_event_code", code);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
