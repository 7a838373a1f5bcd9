/*
 * Button listener for the join screen's dialog: the negative button dismisses the dialog and
 * finishes the activity, and any other button is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.login.JoinActivity;

public class JoinCancelDialogListener implements DialogInterface.OnClickListener {
    public final JoinActivity activity;

    public JoinCancelDialogListener(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // -2 is the negative button
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
            this.activity.finish();
        }
    }
}
