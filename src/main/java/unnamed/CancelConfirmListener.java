/*
 * Handles the confirm button of the cancel-edit dialog on the review write screen by closing the
 * dialog and then the screen.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 수정을 취소하고 화면을 닫는다.
 */
public class CancelConfirmListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public CancelConfirmListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, then the write screen is finished, and nothing is saved.
        dialog.dismiss();
        activity.finish();
    }
}
