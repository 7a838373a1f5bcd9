/*
 * Shows cast search results in a WebView, not a native list. onViewCreated sets up the WebView and
 * registers the "android" and "ImqaBridge" script interfaces; loadSearchResultWebView works only
 * after that. It builds the search URL on NetworkConst.HOST from the encoded keyword and loads it
 * with an XMLHttpRequest header and the stored token. Page script calls onDetail on the bridge,
 * which moves to the main thread and opens CastDetailActivity.
 */
package com.alvobex.colortailor.ui.activity.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.JsBridgeBase;

public class SearchingCastFragment extends Fragment {
    public Context context;
    public ColorTailorPreference preference;
    public Handler mainHandler;

    public WebView webView;

    public String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        context = inflater.getContext();
        mainHandler = new Handler(Looper.getMainLooper());
        preference = ColorTailorPreference.getInstance(context);
        View root = inflater.inflate(R.layout.fragment_searching_cast_list, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initializeFragmentLayout(view);
    }

    public final void initializeFragmentLayout(View view) {
        webView = view.findViewById(R.id.wvCastList);

        initializeWebView();
    }

    public final void initializeWebView() {
        AppUtils.defaultWebViewSetting(webView);

        // The interfaces are added before any page loads, so scripts on the search page can reach
        // them under the names "android" and "ImqaBridge".
        webView.addJavascriptInterface(new DetailBridge(context), "android");
        WebviewInterface wi = new WebviewInterface();
        webView.addJavascriptInterface(wi, "ImqaBridge");
    }

    public class DetailBridge extends JsBridgeBase {
        public Context context;

        public DetailBridge(Context context) {
            super(context);
            this.context = context;
        }

        // called from the page script; opens the cast on the main thread
        @JavascriptInterface
        public void onDetail(String castNo) {
            mainHandler.post(() -> goToCastDetail(castNo));
        }
    }

    public final void goToCastDetail(String castNo) {
        // A null or empty cast number from the page is ignored and nothing is opened.
        if (!TextUtils.isEmpty(castNo)) {
            Intent i = new Intent(context, CastDetailActivity.class);
            i.putExtra("intent_cast_no", castNo);
            startActivity(i);
        }
    }

    public void loadSearchResultWebView(String keyword) {
        this.keyword = keyword;
        // The token is read from preferences on each load, so a value saved since the last search
        // is used.
        String tokenValue = preference.getData("apct_token");

        // Uri.encode makes the keyword safe for the query string; for example "red lip" becomes
        // "?query=red%20lip".
        String productCastSearchingURI = NetworkConst.HOST + "/mobile/v4/search/casts.do" + "?query=" + Uri.encode(keyword);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Requested-With", "XMLHttpRequest");
        headerMap.put(NetworkConst.X_APCT_TOKEN, tokenValue);

        // These extra headers go only with this top-level request, not with requests the page
        // makes later.
        webView.loadUrl(productCastSearchingURI, headerMap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing wraps only the super call, reported under the slash-separated class name,
        // as in the other lifecycle methods.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(SearchingCastFragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }
}
