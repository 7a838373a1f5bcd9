/*
 * Runnable that calls openEventDetailSub on the bridge's activity with the stored URL and false.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailLoader implements Runnable {
    public final EventDetailActivity.WebBridge owner;
    public final String url;

    public EventDetailLoader(EventDetailActivity.WebBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.activity.openEventDetailSub(this.url, false);
    }
}
