/*
 * Camera2 device state callback for the capture owner. A successful open is handed to the owner,
 * while a disconnect or an error closes the device and sets the owner's cameraDevice to null.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

/**
 * 카메라 디바이스 상태 콜백
 */
public class CameraOpenCallback extends CameraDevice.StateCallback {
    public final BaseCameraCapture owner;

    public CameraOpenCallback(BaseCameraCapture owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        owner.onCameraOpened(cameraDevice);
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        cameraDevice.close();
        owner.cameraDevice = null;
    }

    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int error) {
        // The error code is not inspected, so every error is handled the same way as a disconnect.
        cameraDevice.close();
        owner.cameraDevice = null;
    }
}
