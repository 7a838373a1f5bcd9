/*
 * Runnable that stores a comment's title, content, date, author and link on NoticeDetailActivity,
 * then opens the comment menu.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeCommentMenuRunnable implements Runnable {
    public final NoticeDetailActivity.NoticeDetailWebBridge owner;
    public final String title;
    public final String content;
    public final String date;
    public final String author;
    public final String link;
    public NoticeCommentMenuRunnable(NoticeDetailActivity.NoticeDetailWebBridge owner, String title, String content, String date, String author, String link) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.date = date;
        this.author = author;
        this.link = link;
    }

    @Override
    public void run() {
        // The data is set first, so it is already in place when showCommentMenu runs on the next
        // line.
        owner.activity.setCommentData(title, content, date, author, link);
        owner.activity.showCommentMenu();
    }
}
