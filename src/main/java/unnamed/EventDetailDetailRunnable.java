/*
 * Deferred call that opens the event detail for the stored eventCode. The activity is taken from
 * the WebBridge when run() executes, not when the runnable is built.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 이벤트 상세로 연결
 */
public class EventDetailDetailRunnable implements Runnable {
    public final EventDetailActivity.WebBridge bridge;
    public final String eventCode;

    public EventDetailDetailRunnable(EventDetailActivity.WebBridge bridge, String eventCode) {
        this.bridge = bridge;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        bridge.activity.openEventDetail(eventCode);
    }
}
