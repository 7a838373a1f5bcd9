/*
 * Puts the free-talk screen into edit mode for the comment chosen in a dialog. It marks the
 * activity as replying and loads the target comment's text into the comment editor. A top-level
 * comment (CommentV4) and a child comment (CommentChildrenV4) log different analytics actions with
 * the article number. A child comment also stores the parent's nickname as the mention and shows
 * it coloured ahead of the text. The listener then schedules FreeTalkRefreshTask 200 ms later and
 * closes the dialog.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkCommentEditListener implements View.OnClickListener {

    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public FreeTalkCommentEditListener(FreeTalkDetailActivity freeTalkDetailActivity, AlertDialog alertDialog) {
        this.activity = freeTalkDetailActivity;
        this.dialog = alertDialog;
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$26", "onClick");
        // Set before the type check, so it becomes true even when replyTarget is neither comment
        // type.
        activity.replying = true;
        if (activity.replyTarget != null && activity.replyTarget instanceof CommentV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_218),
                    activity.getString(R.string.action_198),
                    activity.articleNo);
            CommentV4 comment = (CommentV4) activity.replyTarget;
            activity.commentEdit.setText(comment.getComments());
        } else if (activity.replyTarget != null && activity.replyTarget instanceof CommentChildrenV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_218),
                    activity.getString(R.string.action_199),
                    activity.articleNo);
            CommentChildrenV4 childrenComment = (CommentChildrenV4) activity.replyTarget;
            // Kept on the activity so the mention survives after the editor text is built.
            activity.mentionNickname = childrenComment.getParentUserNickname();
            // The nickname is trimmed before ConvertUtils combines it with the comment text.
            activity.commentEdit.setText(ConvertUtils.colorChangeNickName(childrenComment.getParentUserNickname().trim(), childrenComment.getComments()));
        }
        // The Handler binds to the calling thread's looper; the task gets this listener to reach
        // the activity after the 200 ms delay.
        new Handler().postDelayed(new FreeTalkRefreshTask(this), 200L);
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$26", "onClick");
    }
}
