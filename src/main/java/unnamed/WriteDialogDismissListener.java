/*
 * Dialog button for the free-talk write screen: it dismisses the dialog and then finishes the
 * activity with no save or submit, with monitoring start and end events around the work.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * "Cancel editing": closes the dialog and leaves the write screen, as the evaluation and tip
 * screens do.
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
        // The dialog is dismissed first, while its window is still attached to the running
        // activity.
        dialog.dismiss();
        activity.finish();
        // The end event still runs, because finish only schedules the activity's close.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$30", "onClick");
    }
}
