/*
 * Click handler that puts the chosen comment into edit mode. It sets isEditMode, fills the comment
 * input with that comment's text, posts a delayed follow-up task and dismisses the dialog. The
 * work is bracketed by IMQA MPM start and end events.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeCommentEditClickListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public final AlertDialog dialog;

    public NoticeCommentEditClickListener(NoticeDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$9", "onClick");
        activity.isEditMode = true;

        // A comment with a parent nickname is a reply: the nickname is kept in replyNickname and
        // the input text is built by ConvertUtils.colorChangeNickName from the trimmed nickname
        // and the comment, otherwise the plain comment text is used.
        if (TextUtils.isEmpty(activity.commentChildren.getParentUserNickname())) {
            activity.etComment.setText(activity.commentChildren.getComments());
        } else {
            activity.replyNickname = activity.commentChildren.getParentUserNickname();
            activity.etComment.setText(ConvertUtils.colorChangeNickName(activity.commentChildren.getParentUserNickname().trim(), activity.commentChildren.getComments()));
        }

        // DelayedUpdateTask runs 200 ms later on this thread's Handler, so it comes after this
        // click returns and the dialog is dismissed.
        new Handler().postDelayed(new DelayedUpdateTask(this), 200);

        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$9", "onClick");
    }
}
