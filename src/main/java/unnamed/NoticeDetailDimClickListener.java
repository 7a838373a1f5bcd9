/*
 * Click listener that closes the comment layer of NoticeDetailActivity. The call is wrapped in
 * IMQA MPM startEvent and endEvent, which both receive the same class and method strings.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * NoticeDetailActivity — 댓글 레이어 닫기 버튼.
 */
public class NoticeDetailDimClickListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public NoticeDetailDimClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$8", "onClick");
        activity.hideCommentLayer();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$8", "onClick");
    }
}
