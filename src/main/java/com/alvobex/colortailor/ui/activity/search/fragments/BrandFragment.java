/*
 * Shows the brand list as a server-rendered page inside a WebView and turns taps on that page into
 * native navigation. onCreateView fills the context, main-thread handler and preference fields,
 * and only then does onViewCreated wire the WebView and load the page, so both steps depend on
 * that order. The page calls back through the object registered as "android", and its onBrand
 * callback is posted to the handler. openBrandDetail starts the brand detail screen with the code
 * and name as extras. Lifecycle callbacks are bracketed by start and end calls to a performance
 * agent keyed by the slash-separated class name.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.search.BrandDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BrandPostRunnable;
import unnamed.JsBridgeBase;

/**
 * A simple {@link Fragment} subclass.
 */
public class BrandFragment extends Fragment {

    /**
     * Null until onCreateView runs; initWebView and openBrandDetail both read it, so neither works
     * before the view exists.
     */
    public Context context;
    /**
     * Bound to the main looper so that JavaScript callbacks, which arrive on a WebView thread, can
     * be moved to the UI thread.
     */
    public Handler handler;
    public WebView webView;
    public ColorTailorPreference preference;

    public BrandFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // The screen name replaces dots with slashes, e.g.
        // "com/alvobex/colortailor/ui/activity/search/fragments/BrandFragment". The start and
        // end calls bracket super.onCreate.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    } 
// Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // These three fields must be set before onViewCreated runs, because initWebView reads
        // context and loadBrands reads preference.
        context = inflater.getContext();
        handler = new Handler(Looper.getMainLooper());
        preference = ColorTailorPreference.getInstance(context);

        View v = inflater.inflate(R.layout.fragment_brand, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bridges are registered before the page loads because WebView exposes interface
        // objects to scripts only from the next page load on.
        initWebView(view);
        loadBrands();
    }

    public final void initWebView(View view) {
        webView = view.findViewById(R.id.webview);
        AppUtils.defaultWebViewSetting(webView);
        // Page scripts see this object as window.android, and only its methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new BrandJsBridge(context), "android");

        WebviewInterface Webview;
        Webview = new WebviewInterface();
        // A second object for the performance agent, visible to page scripts under the name
        // ImqaBridge.
        webView.addJavascriptInterface(Webview, "ImqaBridge");

    }

    public final void loadBrands() {

        // The stored token is sent as a request header, and loadUrl applies these extra headers to
        // this one request only, not to later navigations inside the page.
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + "/mobile/v4/brands.do";
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-Requested-With", "XMLHttpRequest");
        extraHeaders.put(NetworkConst.X_APCT_TOKEN, token);
        webView.loadUrl(url, extraHeaders);
    }
    public class BrandJsBridge extends JsBridgeBase {

        public BrandJsBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void onBrand(String brandCd, String brandName) {
            // This runs on a WebView background thread, so nothing touches the UI here; the
            // runnable gets this bridge and both values unchanged and runs on the main thread.
            handler.post(new BrandPostRunnable(this, brandCd, brandName));
        }
    }

    /**
     * Depends on the context field, so it can only be used after onCreateView has run.
     */
    public final void openBrandDetail(String brandCd, String brandName) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("intent_brand_code", brandCd);
        intent.putExtra("intent_brand_name", brandName);
        startActivity(intent);
    }
    /**
     * The agent markers sit on both sides of super.onResume, so the recorded span covers only the
     * framework call.
     */
    @Override
    public void onResume() {
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        //  [IMQAIntegrateSDK] - END
        super.onResume();
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        //  [IMQAIntegrateSDK] - END
    } 
    /**
     * Same bracketing as onResume, here around super.onStart.
     */
    @Override
    public void onStart() {
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        //  [IMQAIntegrateSDK] - END
        super.onStart();
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(BrandFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        //  [IMQAIntegrateSDK] - END
    } 

}
