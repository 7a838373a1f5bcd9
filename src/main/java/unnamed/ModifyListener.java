/*
 * Loads the selected comment into the comment input for editing. It sets isReplying, fills
 * etComment from the activity's selectedHeader, moves the cursor to the end, shows the keyboard
 * and the dim, then closes the menu dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Own-comment menu "modify": puts the selected comment's text into the input in edit mode.
 */
public class ModifyListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public ModifyListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isReplying = true;
        // A top-level CommentV4 is copied as plain text. A CommentChildrenV4 reply also stores its
        // parent's nickname in replyNickname and fills the input through colorChangeNickName with
        // the trimmed nickname. Any other type leaves the input as it was.
        if (activity.selectedHeader instanceof CommentV4) {
            activity.etComment.setText(((CommentV4) activity.selectedHeader).getComments());
        } else if (activity.selectedHeader instanceof CommentChildrenV4) {
            CommentChildrenV4 comment = (CommentChildrenV4) activity.selectedHeader;
            activity.replyNickname = comment.getParentUserNickname();
            activity.etComment.setText(ConvertUtils.colorChangeNickName(comment.getParentUserNickname().trim(), comment.getComments()));
        }
        activity.etComment.requestFocus();
        // The selection is set after setText so the cursor lands at the end of the loaded text.
        activity.etComment.setSelection(activity.etComment.length());
        activity.imm.showSoftInput(activity.etComment, 0);
        activity.showCommentDim();
        dialog.dismiss();
    }
}
