/*
 * Confirm handler for deleting a comment on the tip detail screen. It reads the activity's
 * selected comment and logs one analytics action for a CommentV4 and another for a
 * CommentChildrenV4. It takes that comment's number, dismisses the dialog, and asks the activity
 * to delete that id.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 팁 댓글삭제 클릭 이벤트 리스너
 */
public class TipCommentDeleteClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;

    public TipCommentDeleteClickListener(BeautyTalkTipDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$25", "onClick");

        // Stays null when nothing is selected or the selection is neither CommentV4 nor
        // CommentChildrenV4; in that case deleteComment receives null.
        String commentId = null;

        // CommentV4 is tested first, so an object that is an instance of both types takes this
        // branch.
        if (BeautyTalkTipDetailActivity.getSelectedComment(activity) != null && BeautyTalkTipDetailActivity.getSelectedComment(activity) instanceof CommentV4) {

            // Both branches send the same category and mTalkNo and differ only in the action
            // string.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219), activity.getString(R.string.action_189), activity.mTalkNo);

            commentId = ((CommentV4) BeautyTalkTipDetailActivity.getSelectedComment(activity)).getCommentNo();
        } else if (BeautyTalkTipDetailActivity.getSelectedComment(activity) != null && BeautyTalkTipDetailActivity.getSelectedComment(activity) instanceof CommentChildrenV4) {

            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_219), activity.getString(R.string.action_190), activity.mTalkNo);

            commentId = ((CommentChildrenV4) BeautyTalkTipDetailActivity.getSelectedComment(activity)).getCommentNo();
        }

        // The dialog closes before deleteComment runs, so it is gone whatever the deletion does.
        dialog.dismiss();

        activity.deleteComment(commentId);

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$25", "onClick");
    }
}
