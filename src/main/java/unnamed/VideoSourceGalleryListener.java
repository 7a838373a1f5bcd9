/*
 * Handles the gallery choice in the video-source dialog of the evaluation writer. If the
 * read/write permission check passes, it opens the hashtag fragment with argument 1 and the
 * current camera type, then dismisses the dialog, all inside a performance-monitoring event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VideoSourceGalleryListener implements View.OnClickListener {

    public final BeautyTalkEvaluationWriteActivity activity;
    public final AlertDialog dialog;

    public VideoSourceGalleryListener(BeautyTalkEvaluationWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$27",
                "onClick");
        // When the check fails nothing opens here, but the dialog is still dismissed.
        if (AppUtils.checkReadWritePermission(activity, 500)) {
            activity.showHashtagFragment(1, activity.cameraType);
        }
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkEvaluationWriteActivity$27",
                "onClick");
    }
}
