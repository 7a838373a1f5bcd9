/*
 * Handles the continue button of the talk deletion dialog: the dialog is dismissed first, then the
 * activity's requestDelete runs.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Delete confirmation "continue": deletes the talk.
 */
public class DeleteDialogConfirmListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public DeleteDialogConfirmListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closing the dialog first means it is gone whatever requestDelete then does.
        dialog.dismiss();
        activity.requestDelete();
    }
}
