/*
 * Receives the finished capture from the camera and passes its file path to the camera activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.camera.CameraActivity;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

/**
 * 촬영(사진/동영상)이 끝나면 파일 경로를 호출한 화면으로 돌려준다.
 */
public class ActivityCaptureCallback implements CameraCompleteListener {
    public final CameraActivity activity;

    public ActivityCaptureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(CameraType cameraType, String filePath) {
        // The camera type is ignored, so photos and videos alike go to movePhotoEditPage.
        activity.movePhotoEditPage(filePath);
    }
}
