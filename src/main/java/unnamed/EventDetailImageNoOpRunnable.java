/*
 * Holds a WebBridge reference but does nothing when run, so posting it has no effect on the
 * activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailImageNoOpRunnable implements Runnable {
    public final EventDetailActivity.WebBridge listener;

    public EventDetailImageNoOpRunnable(EventDetailActivity.WebBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
