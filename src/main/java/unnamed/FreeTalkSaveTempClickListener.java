/*
 * Handles the temporary-save choice in a dialog: it closes the dialog and submits the talk as a
 * temporary save.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 임시저장 한다.
 */
public class FreeTalkSaveTempClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkSaveTempClickListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // tempSave is set before submitTalk because FreeTalkSubmitCallback reads it to only close
        // the screen on success, and clears it on failure.
        activity.tempSave = true;
        activity.submitTalk();
    }
}
