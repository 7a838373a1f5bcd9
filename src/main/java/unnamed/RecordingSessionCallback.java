/*
 * Once the capture session is configured, stores it on the camera, refreshes the preview and then
 * starts the media recorder. A failed configuration does nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

/**
 * 녹화 세션이 준비되면 미리보기를 갱신하고 녹화를 시작한다.
 */
public class RecordingSessionCallback extends CameraCaptureSession.StateCallback {

    public final VideoRecordingCamera camera;

    public RecordingSessionCallback(VideoRecordingCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        // The session is stored before the preview update and the recorder start, which follow on
        // the same camera object.
        camera.captureSession = session;
        VideoRecordingCamera.requestPreviewUpdate(camera);
        VideoRecordingCamera.getMediaRecorder(camera).start();
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
    }
}
