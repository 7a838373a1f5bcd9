/*
 * Click handler for a dialog on the evaluation-writing screen. When AppUtils reports read/write
 * permission, it opens the hashtag fragment using the activity's maxHashtags and cameraType, then
 * dismisses the dialog either way. The body sits between start and end events on the IMQA MPM
 * agent, both passed the same class path and method name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationWriteDialogListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;
    public BeautyTalkEvaluationWriteDialogListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$24",
                "onClick");
        // The 500 is passed to AppUtils as given; when the check fails, the dialog still closes
        // but no fragment opens.
        if ((AppUtils.checkReadWritePermission(activity, 500))) {
            activity.showHashtagFragment(activity.maxHashtags, activity.cameraType);
        }
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$24",
                "onClick");
    }
}
