/*
 * Dialog button for the tip write screen: it closes the dialog, marks the post as a temporary save
 * and submits it, with monitoring start and end events around the work.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipWriteDiscardClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public TipWriteDiscardClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$26", "onClick");
        dialog.dismiss();
        // The flag is set before submitTalk runs, so submitTalk can read it.
        activity.tempSave = true;
        activity.submitTalk();

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$26", "onClick");
    }
}
