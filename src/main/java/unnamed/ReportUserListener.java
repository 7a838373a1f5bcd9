/*
 * Click handler for the comment report menu. It closes the dialog, then reports the comment
 * currently held in the activity's selectedHeader, with the comment number read by
 * selectedCommentNo.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Comment report menu "report user" / "report reply": reports the selected comment.
 */
public class ReportUserListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public ReportUserListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // selectedHeader is read at click time, not when the listener is built, so the most recent
        // selection is the one reported.
        activity.reportComment(selectedCommentNo(activity.selectedHeader));
    }

    /** The number of the selected comment or reply. */
    public static String selectedCommentNo(Object selected) {
        if (selected instanceof CommentV4) return ((CommentV4) selected).getCommentNo();
        if (selected instanceof CommentChildrenV4) return ((CommentChildrenV4) selected).getCommentNo();
        // Anything else, including null (instanceof is false for null), gives an empty string, and
        // that empty string is still passed to reportComment.
        return "";
    }
}
