/*
 * Copies the selected comment from CastDetailActivity's comment dialog into the activity's comment
 * input and sets the activity's reply state. It then schedules CastCommentDelayedRunnable, which
 * is given this listener, to run 200 ms later, and closes the dialog.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CastCommentDialogListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final CastDetailActivity activity;

    public CastCommentDialogListener(CastDetailActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$9", "onClick");
        activity.isReplying = true;

        // With no parent nickname, the raw comment text goes in and replyNickname is left
        // unchanged. Otherwise the nickname is stored, and the text is built by ConvertUtils from
        // the trimmed nickname and the comment.
        if (TextUtils.isEmpty(activity.selectedComment.getParentUserNickname()))
        {
            activity.commentEditText.setText(activity.selectedComment.getComments());
        }
        else
        {
            activity.replyNickname = activity.selectedComment.getParentUserNickname();
            activity.commentEditText.setText(ConvertUtils.colorChangeNickName(activity.selectedComment.getParentUserNickname().trim(), activity.selectedComment.getComments()));
        }

        // The no-argument Handler posts to the calling thread's looper, so the delayed runnable
        // runs only after the dismiss below has happened.
        new Handler().postDelayed(new CastCommentDelayedRunnable(this), 200L);
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$9", "onClick");
    }
}
