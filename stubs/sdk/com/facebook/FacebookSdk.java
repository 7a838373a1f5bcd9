// Stand-in for the Facebook SDK core (sign-in/analytics service): keeps the application context and logging settings.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;

public final class FacebookSdk {
    private static Context applicationContext;
    private static final EnumSet<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Returns null before sdkInitialize, unlike the SDK, which throws.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (loggingBehaviors) {
            loggingBehaviors.add(behavior);
        }
    }
}
