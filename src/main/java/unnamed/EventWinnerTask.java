/*
 * A Runnable that, when run, asks the activity held by the given JsBridge to start the event
 * screen for the stored event code, passing true as the second argument.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventWinnerTask implements Runnable {
    public final EventDetailSubActivity.JsBridge bridge;
    public final String eventCode;

    public EventWinnerTask(EventDetailSubActivity.JsBridge bridge, String eventCode) {
        this.bridge = bridge;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        bridge.activity.startEventActivity(eventCode, true);
    }
}
