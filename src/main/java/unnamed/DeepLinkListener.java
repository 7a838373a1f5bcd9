package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.appsflyer.deeplink.DeepLinkResult;

/**
 * AppsFlyer deep links: a link that was found opens the screen its value names.
 */
public class DeepLinkListener implements com.appsflyer.deeplink.DeepLinkListener {
    public final GlobalApplication application;

    public DeepLinkListener(GlobalApplication application) {
        this.application = application;
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        if (deepLinkResult.getStatus() == DeepLinkResult.Status.FOUND) {
            GlobalApplication.openActivityByName(application, deepLinkResult.getDeepLink().getDeepLinkValue(), null);
        }
    }
}
