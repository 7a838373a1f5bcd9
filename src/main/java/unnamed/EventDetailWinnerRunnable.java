/*
 * Deferred call to openEventDetailSub on the WebBridge's activity, with the stored eventCode and
 * true. The activity is read when run() executes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 이벤트 당첨자 발표로 연결
 */
public class EventDetailWinnerRunnable implements Runnable {
    public final EventDetailActivity.WebBridge bridge;
    public final String eventCode;

    public EventDetailWinnerRunnable(EventDetailActivity.WebBridge bridge, String eventCode) {
        this.bridge = bridge;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        bridge.activity.openEventDetailSub(eventCode, true);
    }
}
