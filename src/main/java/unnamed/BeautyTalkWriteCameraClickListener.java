/*
 * Camera option of a picker dialog on the review writing screen. It opens the camera, passing the
 * activity's maxHashtags and cameraType, only when the camera permission check under request code
 * 501 passes, and it closes the dialog either way. Paired agent events bracket the click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkWriteCameraClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkWriteCameraClickListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$25",
                "onClick");
        // 501: camera permission request code
        if (AppUtils.checkCameraPermission(activity, 501)) {
            activity.openCamera(activity.maxHashtags, activity.cameraType);            }
        // Runs whether or not the permission check passed, so a failed check still closes the
        // dialog.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$25",
                "onClick");
    }
}
