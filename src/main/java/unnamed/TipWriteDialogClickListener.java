/*
 * Handles a dialog button on the tip write screen whose only action is to dismiss the dialog. The
 * dismissal is wrapped in a start and end performance event under this listener's event name. No
 * method on the activity is called.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipWriteDialogClickListener implements View.OnClickListener {

    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public TipWriteDialogClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$30",
                "onClick");
        // Dismissing the dialog is the whole action, so the write screen keeps its current state.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$30",
                "onClick");
    }
}
