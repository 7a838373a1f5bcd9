/*
 * Runs a notice-detail request for a hash tag on the activity behind a web bridge, capturing both
 * values so the call can run later as a Runnable.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeDetailRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge holder;
    public final String hashTag;

    public NoticeDetailRunnable(final NoticeDetailActivity.NoticeDetailWebBridge holder, final String hashTag) {
        this.holder = holder;
        this.hashTag = hashTag;
    }

    @Override
    public void run() {
        this.holder.activity.openNoticeDetail(this.hashTag);
    }

}
