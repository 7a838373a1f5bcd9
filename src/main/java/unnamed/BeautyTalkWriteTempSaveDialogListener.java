/*
 * Temp-save choice of the leave dialog on the review writing screen. It closes the dialog, sets
 * tempSaved to true and then calls submitTalk, so the submit runs with the flag already set. The
 * same component and method names open and close the agent event around it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/*
 * 작성된 정보 임시저장/저장 안함. 둘중하나 선택
 * */
public class BeautyTalkWriteTempSaveDialogListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkWriteTempSaveDialogListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String COMPONENT_NAME = "com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$30";
        final String METHOD_NAME = "onClick";
        IMQAMpmAgent.getInstance().startEvent(COMPONENT_NAME, METHOD_NAME);
        dialog.dismiss();
        activity.tempSaved = true;
        activity.submitTalk();
        IMQAMpmAgent.getInstance().endEvent(COMPONENT_NAME, METHOD_NAME);
    }
}
