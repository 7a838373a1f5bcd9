/*
 * Handles the video-camera choice in the media dialog: when the video permission check passes, the
 * camera opens for the activity's current media type.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 동영상을 찍는다.
 */
public class VideoCameraClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public VideoCameraClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkVideoPermission(activity, 501)) {
            activity.openCamera(1, activity.mediaType);
        }
        // Runs on both branches, so a failed permission check still closes the dialog.
        dialog.dismiss();
    }
}
