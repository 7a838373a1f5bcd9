/*
 * Handles the cancel button of the draft dialog. It only dismisses the dialog, so no draft check
 * or write screen is started.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

/**
 * Cancel of the draft dialog: closes the dialog.
 */
public class TempDataDialogDismissListener implements View.OnClickListener {
    public final TalkMainActivity activity;
    public final AlertDialog dialog;

    public TempDataDialogDismissListener(TalkMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
