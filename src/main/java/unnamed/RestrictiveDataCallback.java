/*
 * Feature-check callback that turns on the Facebook SDK's restrictive-data filtering when the
 * feature reports enabled; a false result changes nothing.
 */
package unnamed;

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;

public final class RestrictiveDataCallback implements FeatureManager.Callback {

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            RestrictiveDataManager.enable();
        }
    }
}
