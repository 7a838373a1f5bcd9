/*
 * Drives a still-capture state machine for the camera2 API by feeding every progressed and
 * completed capture result into one routine. That routine reads the state field on the shared
 * picture object and advances it. State 0 does nothing, 1 waits for autofocus to lock, 2 waits for
 * auto-exposure to enter precapture or ask for flash, and 3 waits for precapture to end. State 4
 * is set just before the still picture is taken. The state field is read and written here, so it
 * is shared with the code that starts the sequence on the picture object.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.common.camera2.CameraTakePicture;

public class CaptureStateCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraTakePicture picture;
    public CaptureStateCallback(CameraTakePicture picture){
        super();
        this.picture = picture;
    }

    public final void processCaptureResult(CaptureResult captureResult) {
        Integer precaptureAeState;
        int state = this.picture.state;
        if (state != 0) {
            if (state == 1) {
                Integer afState = captureResult.get(CaptureResult.CONTROL_AF_STATE);
                // A null or inactive autofocus state sends capture ahead at once through the else
                // branch. Any autofocus state other than the two locked ones leaves the state
                // unchanged until a later result.
                if (afState != null && afState.intValue() != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                    if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState.intValue() || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState.intValue()) {
                        Integer aeState = captureResult.get(CaptureResult.CONTROL_AE_STATE);
                        // With focus locked, a missing or converged exposure state lets the
                        // picture be taken now. Otherwise the precapture metering sequence runs
                        // first.
                        if (aeState == null || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            // Moving to 4 before the preview request is restored means later
                            // results fall through every branch and cannot trigger a second
                            // capture.
                            this.picture.state = 4;
                            try {
                                this.picture.captureSession.setRepeatingRequest(this.picture.previewRequestBuilder.build(), null, null);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                            this.picture.captureStillPicture();
                        } else {
                            this.picture.runPrecaptureSequence();
                        }
                    }
                } else {
                    this.picture.state = 4;
                    try {
                        this.picture.captureSession.setRepeatingRequest(this.picture.previewRequestBuilder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    this.picture.captureStillPicture();
                }
            } else if (state != 2) {
                // In state 3, once exposure reports nothing or has left precapture, the still
                // picture is taken. This path does not restore the preview request.
                if (state == 3 && ((precaptureAeState = captureResult.get(CaptureResult.CONTROL_AE_STATE)) == null || precaptureAeState.intValue() != CaptureResult.CONTROL_AE_STATE_PRECAPTURE)) {
                    this.picture.state = 4;
                    this.picture.captureStillPicture();
                }
            } else {
                Integer aeState = captureResult.get(CaptureResult.CONTROL_AE_STATE);
                // In state 2, an exposure state that is missing, in precapture or needing flash
                // moves the sequence on to 3, which waits for precapture to end.
                if (aeState == null || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                    this.picture.state = 3;
                }
            }
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull CaptureResult captureResult) {
        processCaptureResult(captureResult);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
        processCaptureResult(totalCaptureResult);
    }
}
