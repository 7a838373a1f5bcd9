/*
 * Deferred call that passes the stored url string to openNoticeDetail on the JsBridge's activity,
 * which is read when run() executes.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubNoticeRunnable implements Runnable {

    public final EventDetailSubActivity.JsBridge owner;
    public final String url;

    public EventDetailSubNoticeRunnable(EventDetailSubActivity.JsBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        // 공지 번호로 공지 상세를 연다.
        owner.activity.openNoticeDetail(url);
    }
}
