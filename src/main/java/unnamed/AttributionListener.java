/*
 * Handles AppsFlyer attribution callbacks. When conversion data reports a non-organic install on
 * its first launch, the af_dp value is parsed as a Uri and passed to APTrackerUtils.getTargetLink.
 * On app-open attribution, GlobalApplication.openActivityByName receives the held application, the
 * deep_link_value entry and the whole map. Both failure callbacks have empty bodies.
 */
package unnamed;

import android.net.Uri;

import com.amore.and.base.tracker.util.APTrackerUtils;
import com.alvobex.colortailor.GlobalApplication;
import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

public class AttributionListener implements AppsFlyerConversionListener {

    public final GlobalApplication application;

    public AttributionListener(GlobalApplication application) {
        this.application = application;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // Values are compared through toString, so a Boolean true and the String "true" both
        // match; a missing af_status or is_first_launch key makes requireNonNull throw outside the
        // try below.
        if (Objects.requireNonNull(conversionData.get("af_status")).toString().equals("Non-organic")) {
            if (Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {
                try {
                    APTrackerUtils.getTargetLink(Uri.parse(Objects.requireNonNull(conversionData.get("af_dp")).toString()));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onConversionDataFail(String errorMessage) {

    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {

        if (!attributionData.containsKey("is_first_launch")) {
            for (String attrName : attributionData.keySet()) {
                String log = attrName + " = " + attributionData.get(attrName);
            }
        }

        // If deep_link_value is absent, get returns null and that null is passed on unchanged.
        GlobalApplication.openActivityByName(application, attributionData.get("deep_link_value"), attributionData);
    }

    @Override
    public void onAttributionFailure(String errorMessage) {

    }
}
