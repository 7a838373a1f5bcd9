/*
 * Click handler that closes the given AlertDialog, wrapped in start and end events on the IMQA MPM
 * agent so the dismissal is recorded as one monitored event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * BeautyTalkEvaluationWriteActivity Dialog Dismiss 클릭 리스너.
 * BeautyTalkEvaluationWriteActivity의 dialog를 dismiss 해 준다.
 */
public class VideoSourceCancelListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public VideoSourceCancelListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both agent calls pass the same class path and "onClick", naming one event that begins
        // here and ends once the dismiss has returned.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$29",
                "onClick");
        // Only the dialog closes; the activity stays open.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$29",
                "onClick");
    }
}
