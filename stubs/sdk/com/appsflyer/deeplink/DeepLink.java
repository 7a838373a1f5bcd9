// Stand-in for the AppsFlyer SDK's deep-link data (its key/value pairs).
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getStringValue(String key) {
        return values.optString(key, null);
    }
}
