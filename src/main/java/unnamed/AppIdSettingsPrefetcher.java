/*
 * Collects the distinct application ids of every key in rK.getKeySet(), then calls
 * FetchedAppSettingsManager.queryAppSettings once per id with true.
 */
package unnamed;

import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.Set;

public final class AppIdSettingsPrefetcher implements Runnable {
    @Override
    public void run() {
        // A set drops duplicate ids, so keys that share an application id cause one query only.
        Set<String> appIds = new HashSet<>();
        for (fK token : rK.getKeySet()) {
            appIds.add(token.getApplicationId());
        }
        for (String appId : appIds) {
            FetchedAppSettingsManager.queryAppSettings(appId, true);
        }
    }
}
