package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import com.alvobex.colortailor.ui.common.camera2.CameraTakePicture;

/**
 * Advances picture.state from each capture result until a still capture is started.
 */
public class CaptureStateCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraTakePicture picture;
    public CaptureStateCallback(CameraTakePicture picture){
        super();
        this.picture = picture;
    }

    /**
     * State 0 is ignored. State 1 waits for focus, state 2 for precapture to start and state 3 for
     * it to end; each path ends in state 4 with a still capture.
     */
    public final void processCaptureResult(CaptureResult captureResult) {
        Integer num;
        int i = this.picture.state;
        if (i != 0) {
            if (i == 1) {
                Integer num2 = captureResult.get(CaptureResult.CONTROL_AF_STATE);
                // A null or INACTIVE (0) autofocus state gives nothing to wait for, so the capture
                // runs at once.
                if (num2 != null && num2.intValue() != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                    // Only FOCUSED_LOCKED (4) and NOT_FOCUSED_LOCKED (5) move on; other focus
                    // states keep waiting.
                    if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == num2.intValue() || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == num2.intValue()) {
                        Integer num3 = captureResult.get(CaptureResult.CONTROL_AE_STATE);
                        // Null or CONVERGED (2) exposure needs no precapture sequence.
                        if (num3 == null || num3.intValue() == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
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
                    } catch (CameraAccessException e2) {
                        e2.printStackTrace();
                    }
                    this.picture.captureStillPicture();
                }
            } else if (i != 2) {
                // State 3 moves on once exposure reports nothing or has left PRECAPTURE (5).
                if (i == 3 && ((num = captureResult.get(CaptureResult.CONTROL_AE_STATE)) == null || num.intValue() != CaptureResult.CONTROL_AE_STATE_PRECAPTURE)) {
                    this.picture.state = 4;
                    this.picture.captureStillPicture();
                }
            } else {
                Integer num4 = captureResult.get(CaptureResult.CONTROL_AE_STATE);
                // Null, PRECAPTURE (5) or FLASH_REQUIRED (4) all mean precapture has started.
                if (num4 == null || num4.intValue() == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || num4.intValue() == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                    this.picture.state = 3;
                }
            }
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull CaptureResult captureResult) {
        // Partial and completed results share one step, so a state change is acted on from the
        // earliest result that shows it.
        processCaptureResult(captureResult);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
        processCaptureResult(totalCaptureResult);
    }
}
