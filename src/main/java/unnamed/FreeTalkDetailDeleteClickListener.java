/*
 * Handles the delete button in a comment dialog on the free talk detail screen. It resolves the
 * comment number from the activity's replyTarget, sends an analytics event that tells a top-level
 * comment apart from a child reply, dismisses the dialog and asks the activity to delete that
 * comment.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailDeleteClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public FreeTalkDetailDeleteClickListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The start and end performance events share one key and must stay paired around the
        // handler body.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$27", "onClick");
        // Stays null when replyTarget is neither comment type, and deleteComment then receives
        // null.
        String commentNo = null;
        // Both branches tag the event with the article number read through
        // FreeTalkDetailActivity.getArticleNo. Only the action label differs between the two
        // comment types.
        if (activity.replyTarget != null && activity.replyTarget instanceof CommentV4) {
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_219),
                    activity.getString(R.string.action_198),
                    FreeTalkDetailActivity.getArticleNo(activity));

            commentNo = ((CommentV4) activity.replyTarget).getCommentNo();
        } else if (activity.replyTarget != null && activity.replyTarget instanceof CommentChildrenV4) {
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_219),
                    activity.getString(R.string.action_199),
                    FreeTalkDetailActivity.getArticleNo(activity));

            commentNo = ((CommentChildrenV4) activity.replyTarget).getCommentNo();
        }
        // The dialog closes before the delete runs, whichever branch was taken.
        dialog.dismiss();
        activity.deleteComment(commentNo);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$27", "onClick");
    }
}
