/*
 * Click listener that closes a dialog in the write screen. It wraps the dismiss in a start/end
 * monitoring event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

// 창닫기

public class DismissWriteDialogListener implements View.OnClickListener {

    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public DismissWriteDialogListener(final BeautyTalkEvaluationWriteActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Start and end use the same key and name so the agent pairs them as one event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$32", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$32", "onClick");
    }

}
