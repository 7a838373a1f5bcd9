package com.alvobex.colortailor.ui.activity.talk.list;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.EventListWebActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;

import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.CastListRefreshListener;
import unnamed.CastListRefreshRunnable;
import unnamed.UserSession;
import unnamed.CastListRunnable;
import unnamed.JsBridgeBase;

public class CastListFragment extends Fragment {

    /**
     * Set from the inflater in onCreateView. setupWebView, handleUrl and openCastDetail all depend
     * on it, so it must be set before bindViews runs.
     */
    public Context context;
    /**
     * Bound to the main looper so that work posted from the JavaScript bridge thread touches views
     * and starts activities on the UI thread.
     */
    public Handler handler;
    public ColorTailorPreference preference;

    public SwipeRefreshLayout refreshLayout;
    /**
     * Created with the instance and registered on refreshLayout in setupWebView.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new CastListRefreshListener(this);

    /**
     * Null until bindViews runs in onViewCreated, so loadCasts and getWebView depend on that call
     * having happened.
     */
    public WebView webView;

    public CastListFragment() {
    }

    // Accessors used by the listener and runnable classes
    public static WebView getWebView(CastListFragment fragment) {
        return fragment.webView;
    }

    public static SwipeRefreshLayout getRefreshLayout(CastListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static Handler getHandler(CastListFragment fragment) {
        return fragment.handler;
    }

    public static void openCastDetail(CastListFragment fragment, String no) {
        fragment.openCastDetail(no);
    }

    public static void handleUrl(CastListFragment fragment, String url) {
        fragment.handleUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MPM render timing is reported under the class name with dots turned into slashes, e.g.
        // "com/alvobex/colortailor/ui/activity/talk/list/CastListFragment". The start and end
        // calls bracket only the inflation below.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        // Taken from the inflater rather than from getActivity. handleUrl casts it to
        // BaseCompatActivity for the login popup, so that cast requires the inflater's context to
        // be such an activity.
        context = inflater.getContext();
        handler = new Handler(Looper.getMainLooper());
        preference = ColorTailorPreference.getInstance(context);

        View view = inflater.inflate(R.layout.fragment_talk_cast_list, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // bindViews must run first, because loadCasts reads webView and the bridge objects have to
        // be registered before the page loads so its script can call them.
        bindViews(view);
        loadCasts();
    }

    public final void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.srlPullRefresh);
        webView = (WebView) view.findViewById(R.id.wvCastList);
        setupWebView();
    }

    /**
     * Applies AppUtils' default settings first, then registers two JavaScript objects on the page:
     * "android" for this screen's callbacks and "ImqaBridge" for the MPM agent's web view
     * interface.
     */
    public final void setupWebView() {
        refreshLayout.setColorSchemeResources(R.color.color_ff008f);
        refreshLayout.setOnRefreshListener(refreshListener);

        AppUtils.defaultWebViewSetting(webView);
        webView.addJavascriptInterface(new CastJsInterface(context), "android");

        WebviewInterface mpmjavasscriptinterace = new WebviewInterface();
        webView.addJavascriptInterface(mpmjavasscriptinterace, "ImqaBridge");
    }

    /**
     * Requests the list with two extra headers: X-Requested-With set to XMLHttpRequest, and the
     * stored apct_token under NetworkConst.X_APCT_TOKEN. loadUrl sends extra headers only with
     * this request, not with links followed inside the page.
     */
    public final void loadCasts() {
        String apct_token = preference.getData("apct_token");

        String url = NetworkConst.HOST + "/mobile/v4/casts.do";
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("X-Requested-With", "XMLHttpRequest");
        extraHeaders.put(NetworkConst.X_APCT_TOKEN, apct_token);
        webView.loadUrl(url, extraHeaders);
    }

    public final void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Both start empty. At the end, a non-empty eventName triggers exactly one analytics
        // event, which carries eventDetail as a third value only when eventDetail is non-empty.
        String eventDetail = "";
        String eventName = "";

        if (!url.toLowerCase().startsWith("http")) {
            if (url.startsWith("app://003")) {                          // 자유톡
                eventDetail = url.replace("app://003/", "");
                if (!TextUtils.isEmpty(eventDetail) && !eventDetail.contains("app://003")) {
                    Intent intent = new Intent(context, FreeTalkDetailActivity.class);
                    intent.putExtra("intent_talk_detail_article_no", eventDetail);
                    startActivity(intent);
                    eventName = "자유톡 상세";
                }
            } else if (url.startsWith("app://004")) {                   // 공지사항
                eventDetail = url.replace("app://004/", "");
                Intent intent;
                if (!TextUtils.isEmpty(eventDetail) && !eventDetail.contains("app://004")) {
                    intent = new Intent(context, NoticeDetailActivity.class);
                    intent.putExtra("intent_notice_code", eventDetail);
                    eventName = "공지사항 상세";
                } else {
                    intent = new Intent(context, NoticeListWebActivity.class);
                    eventName = "공지사항 목록";
                }

                startActivity(intent);
            } else if (url.startsWith("app://005")) {
                // Same pattern as the 004 branch: a real code opens EventDetailActivity with it,
                // and anything else opens the event list.
                eventDetail = url.replace("app://005/", "");
                Intent intent;
                if (!TextUtils.isEmpty(eventDetail) && !eventDetail.contains("app://005")) {
                    intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("intent_event_code", eventDetail);
                    eventName = "이벤트 상세";
                } else {
                    intent = new Intent(context, EventListWebActivity.class);
                    eventName = "이벤트 목록";
                }

                startActivity(intent);
            } else if (url.startsWith("app://012")) {                   // 제품평가
                eventDetail = url.replace("app://012/", "");
                // This branch and the 013 branch have no contains check, so only an empty
                // remainder skips navigation.
                if (!TextUtils.isEmpty(eventDetail)) {
                    Intent intent = new Intent(context, BeautyTalkEvaluationDetailActivity.class);
                    intent.putExtra("intent_talk_detail_article_no", eventDetail);
                    startActivity(intent);
                    eventName = "제품평가 상세";
                }
            } else if (url.startsWith("app://013")) {
                eventDetail = url.replace("app://013/", "");
                if (!TextUtils.isEmpty(eventDetail)) {
                    Intent intent = new Intent(context, BeautyTalkTipDetailActivity.class);
                    intent.putExtra("intent_talk_detail_article_no", eventDetail);
                    startActivity(intent);
                    eventName = "뷰티팁 상세";
                }
            } else if (url.startsWith("app://014")) {                   //캐스트
                eventDetail = url.replace("app://014/", "");
                if (!TextUtils.isEmpty(eventDetail) && !eventDetail.contains("app://014")) {
                    Intent intent = new Intent(context, CastDetailActivity.class);
                    intent.putExtra("intent_cast_no", eventDetail);
                    startActivity(intent);
                    eventName = "캐스트 상세";
                }
            } else if (url.startsWith("app://101")) {
                // No detail is parsed for this code. A logged-out user gets the login popup with
                // request code 54456 and no event is logged. A logged-in user opens the personal
                // color screen, started through the context rather than the fragment.
                if (!UserSession.getInstance().isLogin()) {
                    ((BaseCompatActivity) context).showLoginPopup(context, 54456);
                } else {
                    Intent intent = new Intent(context, PersonalColorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    eventName = "퍼스널컬러";
                }
            } else if (url.startsWith("app://102")) {
                // Any non-empty remainder becomes the request number. FLAG_ACTIVITY_CLEAR_TOP
                // brings back an existing TrendLipActivity in the task by finishing the activities
                // above it.
                eventDetail = url.replace("app://102/", "");
                if (!TextUtils.isEmpty(eventDetail)) {
                    Intent intent = new Intent(context, TrendLipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("intent_trend_lip_request_no", eventDetail);
                    context.startActivity(intent);
                    eventName = "트렌드립 상세";
                }
            }

        } else {
            // Uri.parse does no validation; if no installed app handles the intent, startActivity
            // throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }

        if (!TextUtils.isEmpty(eventName)) {
            if (TextUtils.isEmpty(eventDetail)) {
                GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.action_1), eventName);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(context.getString(R.string.action_1), eventName, eventDetail);
            }
        }
    }

    public final void openCastDetail(String no) {
        if (!TextUtils.isEmpty(no)) {
            Intent intent = new Intent(context, CastDetailActivity.class);
            intent.putExtra("intent_cast_no", no);
            startActivity(intent);
        }
    }

    public class CastJsInterface extends JsBridgeBase {

        public Context context;
        /**
         * Keeps the outer instance so code given this bridge can reach the fragment.
         */
        public final CastListFragment fragment = CastListFragment.this;

        public CastJsInterface(Context context) {
            super(context);
            this.context = context;
        }

        @JavascriptInterface
        public void onDetail(String no) {
            // handler is the outer fragment's field, set in onCreateView before this bridge is
            // created in setupWebView.
            handler.post(new CastListRefreshRunnable(this, no));
        }

        @JavascriptInterface
        public void onEventBanner(String url) {
            handler.post(new CastListRunnable(this, url));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in an MPM start/end pair, tagged with the
        // slash-separated class name and the method name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(CastListFragment.class.getName().replaceAll("\\.", "/"),"onStart");
    }
}
