package unnamed;

import com.alvobex.colortailor.ui.common.camera2.CameraType;

/**
 * Camera2 완료 callback
 */
public interface CameraCompleteListener {
    /**
     * 촬영완료 시
     *
     * @param cameraType CameraType
     * @param filePath   촬영파일 경로
     */
    void onComplete(CameraType cameraType, String filePath);
}
