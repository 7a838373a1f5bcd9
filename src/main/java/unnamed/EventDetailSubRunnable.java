/*
 * A Runnable bound to the event page's script bridge whose run method does nothing, so posting it
 * has no effect.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubRunnable implements Runnable {
    public final EventDetailSubActivity.JsBridge host;

    public EventDetailSubRunnable(EventDetailSubActivity.JsBridge jsBridge) {
        this.host = jsBridge;
    }

    @Override
    public void run() {
        // intentionally does nothing
    }
}
