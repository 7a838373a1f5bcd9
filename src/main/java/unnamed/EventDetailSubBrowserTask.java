/*
 * Opens a URL passed from the web bridge through the owning activity's openUrl, running on
 * whatever thread the task is posted to.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubBrowserTask implements Runnable {
    public final EventDetailSubActivity.JsBridge bridge;
    public final String url;

    public EventDetailSubBrowserTask(EventDetailSubActivity.JsBridge jsBridge, String url) {
        this.bridge = jsBridge;
        this.url = url;
    }

    public void run() {
        this.bridge.activity.openUrl(this.url);
    }
}
