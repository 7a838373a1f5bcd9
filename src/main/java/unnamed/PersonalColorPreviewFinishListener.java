package unnamed;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorPreview;

/**
 * Clears the preview's loading state once PersonalColorPreview reports that its processing has
 * finished.
 */
public class PersonalColorPreviewFinishListener
        implements PersonalColorPreview.ProcessFinishedListener {

    public final PersonalColorPreviewHost host;

    public PersonalColorPreviewFinishListener(PersonalColorPreviewHost host) {
        this.host = host;
    }

    @Override
    public void processFinished() {
        PersonalColorPreview.setLoading(host.preview, false);
    }
}
