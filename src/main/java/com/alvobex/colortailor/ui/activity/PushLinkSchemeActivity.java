/*
 * Entry screen for push-notification links (the "push_link" extra) and for URI deep links.
 * onCreate URL-decodes the intent data and unwraps a targetUrl query parameter into mDeepLinkUri.
 * handleLaunchIntent then reads the push extra, sends campaign analytics and splits the deep link
 * into mWebLink and mWebLinkId. When MainStateManager reports that main is up, routePushLink opens
 * the target screen directly, with a push link winning over a web link. Otherwise the values are
 * forwarded to SplashActivity. The alarm target needs a login, so it goes through LoginActivity,
 * and onActivityResult finishes that route.
 */
package com.alvobex.colortailor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.ui.activity.web.BrandListWebActivity;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.alvobex.colortailor.ui.deeplink.GoogleAnalyticsBuilder_Android;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.MainStateManager;
import unnamed.NetworkLog;
import unnamed.UserSession;

/**
 * Parsed link state is kept in fields between handleLaunchIntent and routePushLink. A route
 * normally starts one screen and finishes; the alarm route without a login instead stays open
 * until onActivityResult.
 */
public class PushLinkSchemeActivity extends Activity {

    /**
     * Each key is compared with the text before '=' in a link's query, for both push links and
     * deep links.
     */
    public static final String LINK_BRAND_ID = "brand_id";            //브랜드
    public static final String LINK_PRODUCT_ID = "product_id";        //제품
    public static final String LINK_EVENT_ID = "event_id";            //이벤트
    public static final String LINK_NOTICE_ID = "notice_id";          //공지사항
    public static final String LINK_TIP_ID = "tip_id";                //뷰티톡 팁
    public static final String LINK_REVIEW_ID = "review_id";          //뷰티톡 리뷰
    public static final String LINK_TALK_ID = "talk_id";          //뷰티톡
    public static final String LINK_TRENDLIP_ID = "trendlip_id";          //트렌드 립
    public static final String LINK_BEAUTYCAST_ID = "beautyCast_id";   //뷰티캐스트
    public static final String LINK_ALARM_ID = "alarm_id";             //전체알림
    public static final String LINK_MAIN_ID = "main_id";               //메인
    /**
     * Request code for LoginActivity, checked again in onActivityResult.
     */
    public static final int SECOND_ACTIVITY_RESULT_CODE = 101;

    /**
     * Set when an alarm link needs a login; onActivityResult opens AlarmListActivity only while
     * this is still true.
     */
    public boolean mPendingLogin = false;
    /**
     * "" means no push link. handleLaunchIntent fills it only while it is empty, and routePushLink
     * resets it after routing.
     */
    public String mPushLink = "";
    public String mWebLink = "";
    public String mWebLinkId = "";
    /**
     * Null when the intent had no data or when decoding it failed.
     */
    public Uri mDeepLinkUri = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(PushLinkSchemeActivity.this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_link_scheme);

        Uri uri = null;
        if (getIntent().getData() != null) {
            try {
                // Decoding the whole URI first turns percent-escaped characters in the targetUrl
                // value into literal ones, and '+' into a space. A malformed escape throws
                // IllegalArgumentException and leaves uri null.
                uri = Uri.parse(URLDecoder.decode(getIntent().getData().toString(), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                uri = null;
            }
        }

        // Deeplink Case
        try {
            Uri parsedUri = Uri.parse(uri.getQueryParameter("targetUrl").replace("colortailordeeplink://deeplink", "colortailor://com.alvobex.colortailor"));

            mDeepLinkUri = parsedUri;
        } catch(Exception e) {
            mDeepLinkUri = uri;
        }

        // Must run after mDeepLinkUri is set, because it reads that field.
        handleLaunchIntent();

        IMQAMpmAgent.getInstance().endRender(PushLinkSchemeActivity.this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(PushLinkSchemeActivity.this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(PushLinkSchemeActivity.this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(PushLinkSchemeActivity.this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(PushLinkSchemeActivity.this, ActivityRenderData.STARTED);
    }

    public final void sendCampaignAnalytics() {
        String url = "";
        // Only hierarchical URIs are used; anything else leaves url empty, so no hit is sent.
        if (mDeepLinkUri != null && mDeepLinkUri.isHierarchical()) {
            url = mDeepLinkUri.toString();
        }

        // A campaign hit is sent only when all three utm keys appear somewhere in the link text,
        // whether in the query or not.
        if (url != "" && url.contains("utm_source") && url.contains("utm_medium") && url.contains("utm_campaign")) {

            Map<String, String> params = new HashMap<>();

            params.put(GoogleAnalyticsBuilder_Android.GAScreenKey.Title.getValue(), "main");
            params.put(GoogleAnalyticsBuilder_Android.GAScreenKey.CampaignUrl.getValue(), url);

            GoogleAnalyticsBuilder_Android gaBuilder = new GoogleAnalyticsBuilder_Android(PushLinkSchemeActivity.this);
            gaBuilder.GADataSend_Screen(params);
        }
    }

    public final void handleLaunchIntent() {
        // Set on every launch through this screen, before any routing.
        UserSession.getInstance().setPushDirectGaShow(true);
        if (getIntent().hasExtra("push_link")) {
            if ("".equals(mPushLink)) {
                mPushLink = getIntent().getStringExtra("push_link");
                NetworkLog.e("TMS-PUSH", "[Splash - onCreate] - (Noti) mPushLink : " + mPushLink);
            }
        }

        try {
            // Analytics failures are only logged, so routing still goes ahead.
            sendCampaignAnalytics();
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }

        if (mDeepLinkUri != null) {    // 딥링크는 공백 처리 안 함.
            String scheme = mDeepLinkUri.getScheme();
            String host = mDeepLinkUri.getHost();

            // Only links with this exact scheme and host are split, including a rewritten
            // targetUrl. Other URIs leave mWebLink and mWebLinkId as they were.
            if ("colortailor".equals(scheme) && "com.alvobex.colortailor".equals(host)) {
                String path = mDeepLinkUri.toString();
                // Only one key=value pair is expected after '?'. "event_id=12" gives key "event_id"
                // and id "12", while "a=1&b=2" would give id "1&b". A link without a query gives
                // an empty key.
                String[] tempPath = path.contains("?") ? path.split("\\?", -1) : new String[]{path, ""};
                // No limit is given, so trailing empty parts are dropped. "event_id=" gives one
                // element, and mWebLinkId stays "".
                String[] params = tempPath[1].split("=");

                mWebLink = params[0];
                if (params.length > 1)
                    mWebLinkId = params[1];

                NetworkLog.e("LINK", "[Splash - onCreate] - (Link) mWebLink = [" + mWebLink + "]");
                NetworkLog.e("LINK", "[Splash - onCreate] - (Link) mWebLinkId = [" + mWebLinkId + "]");
            }
        } else {
            mWebLink = "";
            mWebLinkId = "";
        }

        // Main already running: route in place. Otherwise everything is handed to SplashActivity
        // and this screen finishes.
        if (MainStateManager.getInstance().getMainYN()) {
            routePushLink();
        } else {
            Intent intent = new Intent(PushLinkSchemeActivity.this, SplashActivity.class);

            if (!"".equals(mPushLink)) {
                intent.putExtra("push_link", mPushLink);
            }

            // The splash hand-off needs both a key and an id, whereas routePushLink routes on
            // mWebLink alone. A link such as "brand_id" with no value is therefore forwarded only
            // as raw intent data.
            if (!"".equals(mWebLink) && !"".equals(mWebLinkId)) {
                intent.putExtra("web_link", mWebLink);
                intent.putExtra("web_link_id", mWebLinkId);
            }

            // The original intent data is passed on, not the decoded or unwrapped mDeepLinkUri.
            intent.setData(getIntent().getData());
            intent.putExtra("isFirst", true);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Tries a non-empty push link first, then a non-empty web link, and otherwise just finishes.
     */
    public final void routePushLink () {
        if (!"".equals(mPushLink)) {
            String path = mPushLink;
            // The -1 limit keeps an empty query. A link without '?' gets "" as its query, which
            // falls through to openLinkTarget with an empty key and finishes.
            String[] tempPath = path.contains("?") ? path.split("\\?", -1) : new String[]{path, ""};
            // Only the exact query "main_id=0" opens home here. Any other main_id value reaches
            // the final else and openLinkTarget.
            if("main_id=0".equals(tempPath[1])) {
                UserSession.getInstance().setPushMainGaShow(true);
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // CLEAR_TOP with NEW_TASK brings an existing HomeActivity to the front and drops
                // any activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                // Keys that pass an id need a value after '='. Keys not handled here (product_id,
                // tip_id, review_id) open their screens as web links do; unknown keys finish.
                String[] param = tempPath[1].split("=", -1);
                if (LINK_NOTICE_ID.equals(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    intent.putExtra("intent_notice_code", param[1]);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else if (LINK_EVENT_ID.equals(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), EventDetailActivity.class);
                    intent.putExtra("intent_event_code", param[1]);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else if (LINK_BEAUTYCAST_ID.equals(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), CastDetailActivity.class);
                    intent.putExtra("intent_cast_no", param[1]);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else if (LINK_ALARM_ID.equals(param[0])) {
                    // When logged out, this screen stays open; moveLogin's result decides what
                    // opens next.
                    if(UserSession.getInstance().isLogin()) {
                        Intent intent = new Intent(getApplicationContext(), AlarmListActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        mPendingLogin = true;
                        moveLogin();
                    }
                } else if (LINK_TALK_ID.equalsIgnoreCase(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), FreeTalkDetailActivity.class);
                    intent.putExtra("intent_talk_detail_article_no", param[1]);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else if (LINK_BRAND_ID.equals(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), BrandListWebActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else if (LINK_TRENDLIP_ID.equalsIgnoreCase(param[0])) {
                    Intent intent = new Intent(getApplicationContext(), TrendLipActivity.class);
                    intent.putExtra("intent_trend_lip_request_no", param[1]);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    // A key with no '=' reaches openLinkTarget with an empty id.
                    openLinkTarget(param[0], param.length > 1 ? param[1] : "");
                }
            }

            // Cleared after routing, since handleLaunchIntent only fills mPushLink while it is
            // empty and a leftover value would block a new push link.
            mPushLink = "";
        } else if (!"".equals(mWebLink)) {
            // mWebLinkId may be "" here, for example for "brand_id" with no value.
            openLinkTarget(mWebLink, mWebLinkId);
        } else {
            finish();
        }
    }

    public void moveLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // SINGLE_TOP reuses a LoginActivity already at the top of the task instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, SECOND_ACTIVITY_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result opens alarms only if the user is logged in and a login was pending. A
        // cancel sends the user home. Any other code opens nothing. Every path reaches the
        // finish() below.
        switch(requestCode) {
            case SECOND_ACTIVITY_RESULT_CODE:
                if(resultCode == RESULT_OK) {
                    if(UserSession.getInstance().isLogin() && mPendingLogin) {
                        mPendingLogin = false;
                        Intent intent = new Intent(getApplicationContext(), AlarmListActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                } else if(resultCode == RESULT_CANCELED){
                    // The start comes from the application context, which is why NEW_TASK is
                    // needed; CLEAR_TOP reuses an existing HomeActivity.
                    Intent intent = new Intent(GlobalApplication.getInstance(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    GlobalApplication.getInstance().startActivity(intent);
                }
            default:
                break;
        }

        finish();
    }

    /**
     * Matches the key exactly and case-sensitively. Each known key opens one screen with
     * linkIdValue, where that screen takes an id. Unknown keys, including "", just finish.
     */
    public final void openLinkTarget(String linkTargetId, String linkIdValue) {
        switch (linkTargetId) {
            case LINK_EVENT_ID:
                Intent intent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), EventDetailActivity.class);
                intent.putExtra("intent_event_code", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_NOTICE_ID:
                Intent noticeIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), NoticeDetailActivity.class);
                noticeIntent.putExtra("intent_notice_code", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(noticeIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_BEAUTYCAST_ID:
                Intent castIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), CastDetailActivity.class);
                castIntent.putExtra("intent_cast_no", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(castIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_ALARM_ID:
                // As in routePushLink, a logged-out user is sent to login and the activity waits
                // for onActivityResult instead of finishing.
                if(UserSession.getInstance().isLogin()) {
                    Intent alarmIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), AlarmListActivity.class);
                    PushLinkSchemeActivity.this.startActivity(alarmIntent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    mPendingLogin = true;
                    moveLogin();
                }
                break;
            case LINK_TIP_ID:
                Intent tipIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), BeautyTalkTipDetailActivity.class);
                tipIntent.putExtra("intent_talk_detail_article_no", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(tipIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_TALK_ID:
                Intent talkIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), FreeTalkDetailActivity.class);
                talkIntent.putExtra("intent_talk_detail_article_no", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(talkIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_PRODUCT_ID:
                Intent productIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), ProductDetailActivity.class);
                productIntent.putExtra("productCode", linkIdValue);
                // Unlike the other targets, the product screen also gets a turnType taken from the
                // string resource turn_18.
                productIntent.putExtra("turnType", getString(R.string.turn_18));
                PushLinkSchemeActivity.this.startActivity(productIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_BRAND_ID:
                Intent brandIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), BrandListWebActivity.class);
                PushLinkSchemeActivity.this.startActivity(brandIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_TRENDLIP_ID:
                Intent trendLipIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), TrendLipActivity.class);
                trendLipIntent.putExtra("intent_trend_lip_request_no", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(trendLipIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_MAIN_ID:
                UserSession.getInstance().setPushMainGaShow(true);
                Intent homeIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                PushLinkSchemeActivity.this.startActivity(homeIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case LINK_REVIEW_ID:
                // This route does not call overridePendingTransition, so the screen change uses
                // the default animation.
                Intent reviewIntent = new Intent(PushLinkSchemeActivity.this.getApplicationContext(), BeautyTalkEvaluationDetailActivity.class);
                reviewIntent.putExtra("intent_talk_detail_article_no", linkIdValue);
                PushLinkSchemeActivity.this.startActivity(reviewIntent);
                finish();
                break;
            default:
                mWebLink = "";
                mWebLinkId = "";
                finish();
                break;
        }

        // Cleared after every case, including the alarm login wait; onActivityResult does not read
        // these fields.
        mWebLink = "";
        mWebLinkId = "";
    }

}
