/*
 * Runnable that passes three strings from the notice detail web bridge to
 * NoticeDetailActivity.setReplyTarget. They are passed unchanged and in the same order as the
 * constructor received them.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeReplyTargetRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge holder;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public NoticeReplyTargetRunnable(NoticeDetailActivity.NoticeDetailWebBridge noticeDetailWebBridge, String firstText, String secondText, String thirdText) {
        this.holder = noticeDetailWebBridge;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        this.holder.activity.setReplyTarget(this.firstText, this.secondText, this.thirdText);
    }
}
