package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 기기 방향(도)을 카메라에 저장한다.
 */
public class CameraOrientationListener extends OrientationEventListener {
    public final BaseCameraCapture owner;

    public CameraOrientationListener(BaseCameraCapture owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            owner.deviceOrientation = orientation;
        }
    }
}
