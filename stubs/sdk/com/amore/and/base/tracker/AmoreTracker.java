// Stand-in for the com.amore.and analytics tracker (vendor SDK, not served): keeps the settings and logs each hit locally.
package com.amore.and.base.tracker;

import android.content.Context;
import android.util.Log;

import com.amore.and.base.tracker.provider.GATrackerProvider;
import com.amore.and.base.tracker.util.GACommonUserData;

import java.util.Map;

public class AmoreTracker {
    private static AmoreTracker instance;
    private static GACommonUserData userData;
    private final Context context;
    private final String appName;
    private final String siteName;
    private final GATrackerProvider provider;
    private boolean debugEnable;

    private AmoreTracker(Context context, String appName, String siteName, GATrackerProvider provider) {
        this.context = context;
        this.appName = appName;
        this.siteName = siteName;
        this.provider = provider;
    }

    public static synchronized void init(Context context, String appName, String siteName, GATrackerProvider provider) {
        instance = new AmoreTracker(context.getApplicationContext(), appName, siteName, provider);
    }

    public static synchronized AmoreTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AmoreTracker.init() was not called");
        }
        return instance;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void sendTrackingData(Map<String, String> hit) {
        if (debugEnable) {
            Log.d("AmoreTracker", appName + " " + hit + (userData != null ? " user=" + userData.userProfileId : ""));
        }
    }

    public static void setUserData(GACommonUserData data) {
        userData = data;
    }

    public static void resetUserData() {
        userData = null;
    }
}
