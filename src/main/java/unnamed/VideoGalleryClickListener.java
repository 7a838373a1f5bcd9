/*
 * Handles the pick-from-gallery choice in the media dialog: when the read/write permission check
 * passes, the chooser opens for the activity's current media type.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 동영상을 갤러리에서 가져온다.
 */
public class VideoGalleryClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public VideoGalleryClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.checkReadWritePermission(activity, 500)) {
            activity.showImageChooser(1, activity.mediaType);
        }
        // Runs on both branches, so a failed permission check still closes the dialog.
        dialog.dismiss();
    }
}
