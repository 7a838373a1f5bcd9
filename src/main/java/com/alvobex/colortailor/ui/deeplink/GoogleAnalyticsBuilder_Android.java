/*
 * Turns a map of screen parameters into one Google Analytics screen-view hit and sends it through
 * the application's default tracker. The screen name comes from the "title" entry. When a
 * "campaignUrl" entry is present, its utm_source, utm_medium, utm_campaign, utm_term and
 * utm_content query parameters fill the campaign fields, and any that are absent or empty are
 * skipped.
 */
package com.alvobex.colortailor.ui.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alvobex.colortailor.GlobalApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 딥링크로 들어온 화면을 캠페인 정보(utm_*)와 함께 Google Analytics 화면 조회로 보낸다.
 */
public class GoogleAnalyticsBuilder_Android {

    public enum GAScreenKey {
        Title("title"),
        CampaignUrl("campaignUrl");

        private final String value;

        GAScreenKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public final Context context;

    public GoogleAnalyticsBuilder_Android(Context context) {
        this.context = context;
    }

    public void GADataSend_Screen(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        // &cd carries the screen name; without a "title" entry its value is null.
        hit.put("&cd", params.get(GAScreenKey.Title.getValue()));
        String campaignUrl = params.get(GAScreenKey.CampaignUrl.getValue());
        if (!TextUtils.isEmpty(campaignUrl)) {
            Uri uri = Uri.parse(campaignUrl);
            // Example: a campaign URL whose query is utm_source=push&utm_medium=app adds &cs=push
            // and &cm=app and leaves out the other three campaign keys.
            putIfSet(hit, "&cs", uri.getQueryParameter("utm_source"));
            putIfSet(hit, "&cm", uri.getQueryParameter("utm_medium"));
            putIfSet(hit, "&cn", uri.getQueryParameter("utm_campaign"));
            putIfSet(hit, "&ck", uri.getQueryParameter("utm_term"));
            putIfSet(hit, "&cc", uri.getQueryParameter("utm_content"));
        }
        GlobalApplication.getInstance().getDefaultTracker().send(hit);
    }

    private static void putIfSet(Map<String, String> hit, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            hit.put(key, value);
        }
    }
}
