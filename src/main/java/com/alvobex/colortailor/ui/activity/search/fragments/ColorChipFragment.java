/*
 * Hosts the color pick search page in a WebView and opens the native product detail screen when
 * the page reports a product. onCreateView fills the context, main-thread handler and preference
 * fields. onViewCreated then registers two JavaScript bridges and loads the page with the stored
 * token and an XMLHttpRequest header. The page's onProduct callback is handed to the handler, and
 * openProductDetail builds the intent from the product code. Lifecycle methods are wrapped in
 * performance agent start and end calls keyed by the class name with its dots turned into slashes.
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
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ColorChipPostRunnable;
import unnamed.JsBridgeBase;

/**
 * A simple {@link Fragment} subclass.
 */
public class ColorChipFragment extends Fragment {

    /**
     * Null until onCreateView runs; initWebView reads it to build the bridge and openProductDetail
     * reads it to build the intent.
     */
    public Context context;
    public Handler handler;
    public WebView webView;
    public ColorTailorPreference preference;
    public ColorChipFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // replaceAll takes a regular expression, so the dot is escaped; an unescaped dot would
        // match every character and turn the whole name into slashes.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    } 
// Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Must be set before onViewCreated runs, because initWebView and loadColorPick read
        // context and preference.
        context = inflater.getContext();
        handler = new Handler(Looper.getMainLooper());
        preference = ColorTailorPreference.getInstance(context);

        View v = inflater.inflate(R.layout.fragment_color_chip, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bridges have to be registered before loadColorPick, since WebView injects interface
        // objects only on the next page load.
        initWebView(view);
        loadColorPick();
    }

    public final void initWebView(View view) {
        webView = view.findViewById(R.id.webview);
        AppUtils.defaultWebViewSetting(webView);
        // From the page, this bridge's onProduct is callable as android.onProduct; other methods
        // are hidden unless marked @JavascriptInterface.
        webView.addJavascriptInterface(new ColorChipJsBridge(context), "android");

        WebviewInterface Webview;
        Webview = new WebviewInterface();
        webView.addJavascriptInterface(Webview, "ImqaBridge");

    }

    public final void loadColorPick() {

        // The extra headers go with this request only; navigations the page makes afterwards do
        // not carry the token header.
        String token = preference.getData("apct_token");
        String url = NetworkConst.HOST + "/mobile/v4/research/colorpick.do";
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-Requested-With", "XMLHttpRequest");
        extraHeaders.put(NetworkConst.X_APCT_TOKEN, token);
        webView.loadUrl(url, extraHeaders);
    }
    /**
     * The start and end markers surround super.onResume, so the measured span is the framework
     * call alone.
     */
    @Override
    public void onResume() {
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        //  [IMQAIntegrateSDK] - END
        super.onResume();
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        //  [IMQAIntegrateSDK] - END
    } 
    /**
     * Same bracketing as onResume, here around super.onStart.
     */
    @Override
    public void onStart() {
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        //  [IMQAIntegrateSDK] - END
        super.onStart();
        //  [IMQAIntegrateSDK] - START
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(ColorChipFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        //  [IMQAIntegrateSDK] - END
    } 
    public class ColorChipJsBridge extends JsBridgeBase {

        public ColorChipJsBridge(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void onProduct(String productCd) {
            // JavaScript calls arrive on a WebView thread, so the product code is handed to the
            // main-looper handler instead of being acted on here.
            handler.post(new ColorChipPostRunnable(this, productCd));
        }
    }

    public final void openProductDetail(String productCd) {
        // The intent's context only supplies the package for the component, so the application
        // context works; the fragment's startActivity still launches from the host activity.
        Intent intent = new Intent(context.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", productCd);
        startActivity(intent);
    }
}
