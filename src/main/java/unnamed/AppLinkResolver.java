package unnamed;

import android.net.Uri;

import bolts.Task;

/**
 * Implementations resolve a URL to an AppLink asynchronously and deliver it through a bolts Task.
 */
public interface AppLinkResolver {
    /**
     * Resolves the app link for the given URL in the background.
     */
    Task<AppLink> getAppLinkFromUrlInBackground(final Uri url);
}
