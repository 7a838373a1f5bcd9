/*
 * From the media-choice dialog, opens the gallery with the activity's maximum media count and
 * pending media type, then closes the dialog.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 이미지를 갤러리에서 가져온다.
 */
public class FreeTalkPickImageClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkPickImageClickListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The gallery opens only if the permission check with request code 500 passes. The dialog
        // is dismissed either way.
        if (AppUtils.checkReadWritePermission(activity, 500)) {
            activity.openGallery(activity.maxMediaCount, activity.pendingMediaType);
        }
        dialog.dismiss();
    }
}
