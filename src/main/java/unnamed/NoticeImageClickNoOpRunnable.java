/*
 * Runnable that holds the notice detail web bridge but does nothing when run, so the posted call
 * has no effect.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeImageClickNoOpRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge listener;

    public NoticeImageClickNoOpRunnable(NoticeDetailActivity.NoticeDetailWebBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 아무 작업도 하지 않는다.
    }
}
