/*
 * Handles the password change screen's dialog. On the positive button it dismisses the dialog,
 * returns RESULT_SUCCESS with an empty Intent to the caller, and closes the activity. Other
 * buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

public class PasswordChangeConfirmListener implements DialogInterface.OnClickListener {
    public final PasswordChangeActivity activity;

    public PasswordChangeConfirmListener(PasswordChangeActivity changePwdActivity) {
        this.activity = changePwdActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            this.activity.setResult(PasswordChangeActivity.RESULT_SUCCESS, new Intent());
            this.activity.finish();
        }
    }
}
