/*
 * Handles a click in a dialog on the evaluation write screen. If the video permission check with
 * request code 501 passes, the camera opens in mode 1 with the activity's current camera type, and
 * the dialog is dismissed either way.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationPhotoClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationWriteActivity writeActivity;
    public final AlertDialog dialog;

    public EvaluationPhotoClickListener(BeautyTalkEvaluationWriteActivity writeActivity, AlertDialog dialog) {

        this.writeActivity = writeActivity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$28", "onClick");
        // When the check fails, the camera is not opened on this click, but the dialog still
        // closes.
        if (AppUtils.checkVideoPermission(this.writeActivity, 501)) {
            this.writeActivity.openCamera(1, this.writeActivity.cameraType);
        }
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$28", "onClick");
    }
}
