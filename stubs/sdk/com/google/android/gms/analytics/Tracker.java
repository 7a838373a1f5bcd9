// Stand-in for the Google Analytics tracker: logs each hit locally.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final int configResId;
    private boolean advertisingIdCollection;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    /**
     * Stored only: unlike the SDK, send never uses it.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
        this.advertisingIdCollection = enabled;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", "hit " + hit);
    }
}
