// Stand-in for the AppsFlyer SDK's unified deep-link listener interface.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult deepLinkResult);
}
