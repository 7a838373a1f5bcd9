/*
 * Builds a dialog URI from the dialog authority, the Graph API version and an action name, then
 * opens it in a Custom Tab bound to one browser package.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.internal.Utility;

public class CustomTabDialog {

    public Uri uri;

    public CustomTabDialog(String action, Bundle parameters) {
        // A null bundle is swapped for an empty one so buildUri always gets a bundle.
        if (parameters == null) {
            parameters = new Bundle();
        }
        uri = Utility.buildUri(
                DialogConfig.getDialogAuthority(),
                SdkInitializer.getGraphApiVersion() + "/dialog/" + action,
                parameters);
    }

    public void openCustomTab(Activity activity, String urlPrefix) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // The argument is used as the package of the browser that must handle the tab, and
        // NO_HISTORY keeps the tab off the back stack.
        customTabsIntent.intent.setPackage(urlPrefix);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.launchUrl(activity, uri);
    }
}
