/*
 * Maps raw device orientation degrees to one of four codes in the fragment's rawOrientation. It
 * asks the fragment to rotate its image only when the code changes.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchCameraFragment;

public class ImageSearchOrientationListener extends OrientationEventListener {
    public final ImageSearchCameraFragment fragment;

    public ImageSearchOrientationListener(ImageSearchCameraFragment fragment, Context context, int rate) {
        super(context, rate);

        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // This is captured before any update, so the final check can tell whether the code
        // changed.
        int lastOrientation = fragment.rawOrientation;

        // Codes by range: [45,135) gives 4, [135,225) gives 2, [225,315) gives 3, and all else
        // gives 1, including 0–44, 315–359 and ORIENTATION_UNKNOWN (-1). For example, 290 gives 3.
        if (orientation < 315 && orientation >= 45) {
            if (orientation < 315 && orientation >= 225) {
                if (fragment.rawOrientation != 3) {
                    fragment.rawOrientation = 3;
                }
            }
            else if (orientation < 225 && orientation >= 135) {
                if (fragment.rawOrientation != 2) {
                    fragment.rawOrientation = 2;
                }
            }
            else {
                if (fragment.rawOrientation != 4) {
                    fragment.rawOrientation = 4;
                }
            }
        }
        else {
            if (fragment.rawOrientation != 1) {
                fragment.rawOrientation = 1;
            }
        }

        // Rotating only on change avoids redoing the image update for every sensor reading within
        // the same range.
        if (lastOrientation != fragment.rawOrientation) {
            fragment.updateImageRotation(fragment.rawOrientation);
        }
    }
}
