/*
 * When the feature check reports enabled, looks up the SUGGEST_EVENT model and hands it a
 * SuggestEventCallback built with this enabler. When it is disabled, nothing happens.
 */
package unnamed;

import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;

public final class SuggestEventModelEnabler implements FeatureManager.Callback {

    @Override
    public void onCompleted(boolean enabled) {
        if (!enabled) {
            return;
        }
        Model suggestedEventModel = ModelManager.models.get("SUGGEST_EVENT");
        suggestedEventModel.c(new SuggestEventCallback(this));
    }
}
