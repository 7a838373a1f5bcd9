/*
 * Runnable from the notice detail web bridge that hands a URL to the bridge's activity to open.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class BrowserRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge bridge;
    public final String url;

    public BrowserRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // The url is passed on exactly as it was received.
        bridge.activity.openUrl(url);
    }
}
