/*
 * Receives the camera capture session for the personal color preview and, once it is configured,
 * starts a repeating preview request with continuous autofocus. The session and the built request
 * are written back into the preview's fields.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorPreview;

public class PersonalColorSessionCallback extends CameraCaptureSession.StateCallback {

    public final PersonalColorPreview preview;

    public PersonalColorSessionCallback(PersonalColorPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        // A null camera device means the camera was closed before the session became ready, so no
        // request is started.
        if (null == preview.cameraDevice) {
            return;
        }
        // When the session is ready, we start displaying the preview.
        preview.captureSession = cameraCaptureSession;

        try {

            // previewRequestBuilder must already exist at this point, because it is used here
            // without a check.
            preview.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            preview.previewRequest = preview.previewRequestBuilder.build();

            // A repeating request keeps frames flowing to the preview until it is stopped, and
            // results are delivered to captureCallback on backgroundHandler.
            preview.captureSession.setRepeatingRequest(preview.previewRequest,
                    preview.captureCallback, preview.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
    }
}
