/*
 * Click handler for a view in the free talk writing screen's dialog that dismisses that dialog,
 * wrapped in start and end events of the performance agent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteDismissListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkWriteDismissListener(FreeTalkWriteActivity freeTalkWriteActivity, AlertDialog alertDialog) {
        this.activity = freeTalkWriteActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$24", "onClick");
        // Only the dialog is closed; the writing activity stays open and none of its state
        // changes.
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$24", "onClick");
    }
}
