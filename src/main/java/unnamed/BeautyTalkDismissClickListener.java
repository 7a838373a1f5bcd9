/*
 * Click listener that closes the dialog it was built with. The dismiss call sits between start and
 * end events sent to the IMQA performance agent under one fixed event name, so the agent times
 * only the dismissal.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 다이얼로그를 닫는 클릭 리스너
 */
public class BeautyTalkDismissClickListener implements View.OnClickListener {

    /**
     * Kept with the dialog at construction time, but onClick only reads the dialog.
     */
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkDismissClickListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$34", "onClick");
        // The tapped view is not checked, so a tap on any view using this listener dismisses the
        // same dialog.
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$34", "onClick");
    }
}
