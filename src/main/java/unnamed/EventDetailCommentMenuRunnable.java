package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * Stores the selected comment on the activity, then opens the modify/delete menu.
 */
public class EventDetailCommentMenuRunnable implements Runnable {
    public final EventDetailActivity.WebBridge host;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String linkUrl;
    public EventDetailCommentMenuRunnable(EventDetailActivity.WebBridge host, String title, String subtitle, String imageUrl, String linkUrl) {
        this.host = host;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    @Override
    public void run() {
        // onComment 의 값(코멘트 번호, 사용자 번호, 내용, 부모 닉네임)을 저장한 뒤 수정/삭제 메뉴를 띄운다.
        host.activity.setCommentFields(title, subtitle, imageUrl, linkUrl);
        host.activity.showCommentMenu();
    }
}
