/*
 * Clears the preview's loading flag on the photo diagnosis screen once the personal color preview
 * reports that its processing has finished.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorPreview;
import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

public class PersonalColorPreviewFinishListener
        implements PersonalColorPreview.ProcessFinishedListener {

    public final PhotoDiagnosisActivity host;

    public PersonalColorPreviewFinishListener(PhotoDiagnosisActivity host) {
        this.host = host;
    }

    @Override
    public void processFinished() {
        // The field is written directly on the host's preview object, and no other state changes.
        host.preview.loading = false;
    }
}
