/*
 * Camera2 session callback for VideoRecordingCamera. Once the capture session is configured, it
 * stores the session on the camera object and then calls updatePreview. A failed configuration is
 * ignored.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {

    public final VideoRecordingCamera aCamera;

    public CameraSessionStateCallback(VideoRecordingCamera aCamera) {
        this.aCamera = aCamera;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        this.aCamera.captureSession = session;
        this.aCamera.updatePreview();
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
