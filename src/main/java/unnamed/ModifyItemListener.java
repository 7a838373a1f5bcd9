/*
 * Closes the given dialog, then calls startEditActivity on BeautyTalkEvaluationDetailActivity.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Own-review menu "modify": opens the review in the write screen.
 */
public class ModifyItemListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final AlertDialog dialog;

    public ModifyItemListener(BeautyTalkEvaluationDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the menu whatever startEditActivity then does.
        dialog.dismiss();
        activity.startEditActivity();
    }
}
