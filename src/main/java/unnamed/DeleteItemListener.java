/*
 * Handles the delete item of a review's own menu. The menu dialog is dismissed and the activity
 * then shows its separate delete confirmation, so nothing is deleted here.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Own-review menu "delete": asks for confirmation.
 */
public class DeleteItemListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public DeleteItemListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showDeleteDialog();
    }
}
