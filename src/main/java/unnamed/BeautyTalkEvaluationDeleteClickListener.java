/*
 * Handles the delete button in a comment dialog on the evaluation detail screen. It reads the
 * comment that the activity has selected, sends an analytics event that tells a top-level comment
 * apart from a child reply, closes the dialog and asks the activity to delete that comment number.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationDeleteClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkEvaluationDeleteClickListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The start and end performance events share the same key string and bracket the whole
        // handler, so both calls must stay paired.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$30",
                "onClick");
        // Stays null when selectedHeader is neither a CommentV4 nor a CommentChildrenV4, and
        // deleteComment then receives null as it is.
        String commentNo = null;
        // A top-level comment and a child reply each send their own action label under the same
        // category, tagged with the activity's no.
        if (activity.selectedHeader != null && activity.selectedHeader instanceof CommentV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219), activity.getString(R.string.action_191), activity.no);
            commentNo = ((CommentV4) activity.selectedHeader).getCommentNo();
        } else if (activity.selectedHeader != null && activity.selectedHeader instanceof CommentChildrenV4) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219), activity.getString(R.string.action_192), activity.no);
            commentNo = ((CommentChildrenV4) activity.selectedHeader).getCommentNo();

        }
        // The dialog is dismissed before the delete request is issued.
        dialog.dismiss();
        activity.deleteComment(commentNo);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$30",
                "onClick");
    }
}
