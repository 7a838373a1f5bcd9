package unnamed;

import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;
import com.alvobex.colortailor.ui.common.camera2.CameraType;

/**
 * 이미지 검색 촬영 완료: 저장된 사진으로 보정 화면을 연다 (촬영 스레드에서 불릴 수 있어 UI 스레드로 넘긴다).
 */
public class CameraCallbackImpl implements CameraCompleteListener {
    public final ImageSearchCameraActivity activity;

    public CameraCallbackImpl(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(CameraType cameraType, final String filePath) {
        if (filePath != null) {
            activity.runOnUiThread(() -> activity.showRetouching(filePath));
        }
    }
}
