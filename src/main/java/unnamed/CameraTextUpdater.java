/*
 * Runnable that puts the camera search screen into its photo-taking state: the title shows the
 * take-photo text and the next button is hidden and disabled.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.search.ImageSearchCameraActivity;

public class CameraTextUpdater implements Runnable {
    public final ImageSearchCameraActivity activity;

    public CameraTextUpdater(ImageSearchCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The string is read through the base activity's shared static context, not the held
        // activity.
        activity.titleText.setText(BaseCompatActivity.mContext.getString(R.string.camera_take_photo));
        activity.nextButton.setVisibility(View.GONE);
        activity.nextButton.setEnabled(false);
    }
}
