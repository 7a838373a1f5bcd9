/*
 * Sends the image search camera screen home on click and drops taps that come too soon after the
 * last one.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ImageSearchCameraClickListener implements View.OnClickListener {

    public final ImageSearchCameraActivity activity;

    public ImageSearchCameraClickListener(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/ImageSearchCameraActivity$5", "onClick");
        // When ClickGuard reports the click as unavailable within its 1000 ms window, the handler
        // ends the monitoring event and returns early, so goHome is skipped and the start/end
        // calls stay paired.
        if(!ClickGuard.getInstance().isAvailableClick(view,1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/ImageSearchCameraActivity$5", "onClick");
            return;
        }
        this.activity.goHome();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/ImageSearchCameraActivity$5", "onClick");
    }
}
