// Stand-in for the AppsFlyer SDK (attribution service, needs its network): keeps the listeners; no attribution data ever arrives offline.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.deeplink.DeepLinkListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    /**
     * AppsFlyer's start contacts its servers and later calls the listeners; this one only logs a
     * debug line.
     */
    public void start(Context context) {
        if (debugLog) {
            Log.d("AppsFlyerLib", "start (offline stand-in), key set: " + (devKey != null));
        }
    }
}
