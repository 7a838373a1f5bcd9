/*
 * Feature-check callback that turns on MetadataIndexer only when the feature is reported enabled.
 */
package unnamed;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.internal.FeatureManager;

public final class MetadataIndexerEnabler implements FeatureManager.Callback {

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            MetadataIndexer.enable();
        }
    }

}
