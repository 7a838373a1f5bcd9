// Stand-in for the Facebook SDK's access token tracker.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    static final List<AccessTokenTracker> tracking = new ArrayList<>();

    /**
     * Unlike the SDK, construction does not start tracking; call startTracking.
     */
    public AccessTokenTracker() {
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!tracking.contains(this)) {
            tracking.add(this);
        }
    }

    public void stopTracking() {
        tracking.remove(this);
    }

    public boolean isTracking() {
        return tracking.contains(this);
    }
}
