/*
 * Frame callback that passes each preview frame's raw bytes unchanged to the photo diagnosis
 * screen's uploadPhoto.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

public class PreviewFrameListener implements FrameListener {
    public final PhotoDiagnosisActivity activity;

    public PreviewFrameListener(PhotoDiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void previewFrame(byte[] yuvData) {
        activity.uploadPhoto(yuvData);
    }
}
