/*
 * Confirms a comment deletion from a dialog. It closes the dialog, then asks the event detail
 * activity to delete the comment being edited, all inside a start and end measurement pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * CLASS: 코멘트 삭제 버튼 클릭 리스너
 */

public class EventDetailCommentDeleteClickListener implements View.OnClickListener {
    public final EventDetailActivity activity;
    public final AlertDialog dialog;

    /**
     * 클래스 생성자
     * @param activity EventDetailActivity
     * @param dialog AlertDialog
     */
    public EventDetailCommentDeleteClickListener(EventDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$9", "onClick");
        dialog.dismiss();
        // The comment number is read from editingComment at click time, so that field must be set
        // before this dialog can be confirmed.
        activity.deleteComment(activity.editingComment.getCommentNo());
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$9", "onClick");
    }
}
