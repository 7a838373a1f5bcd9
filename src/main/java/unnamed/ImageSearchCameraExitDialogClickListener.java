/*
 * Serves as the single listener for every button of the exit dialog and tells the buttons apart by
 * which.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

/**
 * 사진 편집 중 뒤로가기 확인 팝업: 확인이면 화면을 닫고, 취소면 팝업만 닫는다.
 */
public class ImageSearchCameraExitDialogClickListener implements DialogInterface.OnClickListener {
    public final ImageSearchCameraActivity activity;

    public ImageSearchCameraExitDialogClickListener(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button, including negative or neutral, dismisses first; only BUTTON_POSITIVE then
        // finishes the activity, so cancelling leaves the editing screen as it was.
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }
}
