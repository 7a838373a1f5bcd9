/*
 * Carries an event code from the notice detail web bridge. When run, it asks the bridge's activity
 * to open that event's detail.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

/**
 * 공지 상세에서 이벤트 상세로 연결
 */
public class NoticeEventDetailRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge bridge;
    public final String eventCode;

    public NoticeEventDetailRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String eventCode) {
        this.bridge = bridge;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        // The code is passed on as received, with no empty or null check here.
        bridge.activity.openEventDetail(eventCode);
    }
}
