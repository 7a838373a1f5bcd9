package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * Runnable bound to an EventDetailActivity.WebBridge; run() has an empty body.
 */
public class EventDetailRunnable5 implements Runnable {
    public final EventDetailActivity.WebBridge listener;

    public EventDetailRunnable5(EventDetailActivity.WebBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
