/*
 * Deferred call that passes the stored noticeNo to openNoticeByNo on the WebBridge's activity,
 * which is read when run() executes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailNoticeRunnable implements Runnable {
    public final EventDetailActivity.WebBridge bridge;
    public final String noticeNo;

    public EventDetailNoticeRunnable(EventDetailActivity.WebBridge bridge, String noticeNo) {
        this.bridge = bridge;
        this.noticeNo = noticeNo;
    }

    @Override
    public void run() {
        bridge.activity.openNoticeByNo(noticeNo);
    }
}
