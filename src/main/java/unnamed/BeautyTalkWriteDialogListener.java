/*
 * Click listener for a popup's confirm button on the evaluation write screen: it only dismisses
 * the AlertDialog it was built with, between IMQAMpmAgent startEvent and endEvent calls that use
 * the same key and method name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/** BeautyTalkEvaluationWriteActivity — 팝업 확인 버튼 (팝업 닫기) */
public class BeautyTalkWriteDialogListener implements View.OnClickListener {

    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkWriteDialogListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$26", "onClick");
        // The dismiss sits between the paired start and end calls, so any added work here falls
        // inside the same event.
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$26", "onClick");
    }
}
