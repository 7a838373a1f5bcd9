/*
 * Handles the cancel control of the block options dialog on another user's profile; it dismisses
 * that dialog and does nothing else.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Closes the block options dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final OtherProfileActivity activity;
    public final AlertDialog dialog;

    public CancelClickListener(OtherProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
