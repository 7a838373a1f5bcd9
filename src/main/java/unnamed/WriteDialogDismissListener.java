package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Only closes the dialog. The write screen and whatever has been typed are left untouched.
 */
public class WriteDialogDismissListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public WriteDialogDismissListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$30", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$30", "onClick");
    }
}
