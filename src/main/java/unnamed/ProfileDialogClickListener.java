/*
 * Dialog button handler. Only the positive button acts: it dismisses the dialog and then asks the
 * screen reached through the enclosing BlockUserClickListener to block the user.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class  ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final BlockUserClickListener dialog;

    public ProfileDialogClickListener(BlockUserClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which==DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            // The parameter named dialog hides this field, so this.dialog is needed to reach the
            // listener.
            this.dialog.activity.blockUser();
        }
    }
}
