package unnamed;

/**
 * 카메라 준비 완료를 UI 스레드에서 알린다 (녹화 중 아님, 플래시 지원 여부).
 */
public class CameraInUseRunnable implements Runnable {
    public final BaseCameraCapture owner;

    public CameraInUseRunnable(BaseCameraCapture owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordingListener.onCameraInUse(owner.cameraType, false, owner.flashSupported);
    }
}
