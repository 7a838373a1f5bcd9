/*
 * Deferred task that opens the captured URL through the event detail activity held by the web
 * bridge.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventUrlTask implements Runnable {

    public final EventDetailActivity.WebBridge owner;
    public final String url;

    public EventUrlTask(EventDetailActivity.WebBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.activity.openUrl(url);
    }
}
