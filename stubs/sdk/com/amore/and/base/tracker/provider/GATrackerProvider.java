// Stand-in for the com.amore.and tracker's Google Analytics provider: holds the tracker config resource id.
package com.amore.and.base.tracker.provider;

public class GATrackerProvider {
    public final int configResId;
    public final boolean enabled;

    public GATrackerProvider(int configResId, boolean enabled) {
        this.configResId = configResId;
        this.enabled = enabled;
    }
}
