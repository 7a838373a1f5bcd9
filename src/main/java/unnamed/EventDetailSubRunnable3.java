package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubRunnable3 implements Runnable {

    public final EventDetailSubActivity.JsBridge owner;
    public final String url;

    public EventDetailSubRunnable3(EventDetailSubActivity.JsBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        // 공지 번호로 공지 상세를 연다.
        owner.activity.openNoticeDetail(url);
    }
}
