package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import com.alvobex.colortailor.ui.activity.search.fragments.ImageSearchCameraFragment;

/**
 * Sorts raw sensor degrees into four orientation codes and rotates the image only when the code
 * changes.
 */
public class ImageSearchOrientationListener extends OrientationEventListener {
    public final ImageSearchCameraFragment fragment;

    public ImageSearchOrientationListener(ImageSearchCameraFragment fragment, Context context, int rate) {
        super(context, rate);

        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int lastOrientation = ImageSearchCameraFragment.getRawOrientation(fragment);

        // 315–359, 0–44 and ORIENTATION_UNKNOWN (-1, device lying flat) all fall to the else
        // branch and map to 1.
        if (orientation < 315 && orientation >= 45) {
            // 225–314 maps to 3, 135–224 to 2 and 45–134 to 4; e.g. 100 degrees gives 4.
            if (orientation < 315 && orientation >= 225) {
                if (ImageSearchCameraFragment.getRawOrientation(fragment) != 3) {
                    ImageSearchCameraFragment.setRawOrientation(fragment, 3);
                }
            }
            else if (orientation < 225 && orientation >= 135) {
                if (ImageSearchCameraFragment.getRawOrientation(fragment) != 2) {
                    ImageSearchCameraFragment.setRawOrientation(fragment, 2);
                }
            }
            else {
                if (ImageSearchCameraFragment.getRawOrientation(fragment) != 4) {
                    ImageSearchCameraFragment.setRawOrientation(fragment, 4);
                }
            }
        }
        else {
            if (ImageSearchCameraFragment.getRawOrientation(fragment) != 1) {
                ImageSearchCameraFragment.setRawOrientation(fragment, 1);
            }
        }

        // Compared with the value read before the update, so repeated readings in one range cause
        // no rotation.
        if (lastOrientation != ImageSearchCameraFragment.getRawOrientation(fragment)) {
            ImageSearchCameraFragment.applyImageRotation(fragment, ImageSearchCameraFragment.getRawOrientation(fragment));
        }
    }
}
