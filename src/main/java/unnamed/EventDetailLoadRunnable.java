/*
 * Holds a URL taken from the event detail web bridge so that the activity's openUrl can run later,
 * on whichever thread this runnable is posted to.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailLoadRunnable implements Runnable {

    public final EventDetailActivity.WebBridge outer;

    public final String url;

    public EventDetailLoadRunnable(EventDetailActivity.WebBridge outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void run() {
        // The activity is reached through the bridge when run executes, not when the runnable is
        // built.
        outer.activity.openUrl(url);
    }
}
