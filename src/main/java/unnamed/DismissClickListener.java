/*
 * Click handler that closes the given AlertDialog, wrapped in IMQAMpmAgent start and end event
 * markers named after PersonalColorActivity. The dialog is fixed at construction, so another
 * dialog needs a new listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DismissClickListener implements View.OnClickListener {
    public final PersonalColorActivity activity;
    public final AlertDialog dialog;

    public DismissClickListener(PersonalColorActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$1", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$1", "onClick");
    }
}
