/*
 * Handles a dialog button on the write screen: it opens the camera with the activity's max media
 * count and pending media type when AppUtils.checkCameraPermission with request code 501 returns
 * true, then closes the dialog. Start and end events bracket the click.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 카메라 권한 확인
 */
public class CameraPermissionClickListener implements View.OnClickListener {
    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;
    public CameraPermissionClickListener(FreeTalkWriteActivity freeTalkWriteActivity, AlertDialog alertDialog) {
        activity = freeTalkWriteActivity;
        dialog = alertDialog;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$23", "onClick");
        // If the check returns false the camera is not opened here, but the dialog is still
        // dismissed below.
        if (AppUtils.checkCameraPermission(activity, 501))
            activity.openCamera(activity.maxMediaCount, activity.pendingMediaType);

        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$23", "onClick");
    }
}
