/*
 * Click handler for the report entry of a review menu dialog. It closes the dialog first and then
 * calls reportUser on BeautyTalkEvaluationDetailActivity; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Others'-review menu "report post": reports the review.
 */
public class ReportPageDialogListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public ReportPageDialogListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.reportUser();
    }
}
