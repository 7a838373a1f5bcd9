/*
 * Sends the camera screen's back button through the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.camera.CameraActivity;

/**
 * 카메라 화면의 뒤로가기 버튼
 */
public class BackButtonListener implements View.OnClickListener {
    public final CameraActivity activity;

    public BackButtonListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls onBackPressed rather than finish, so any back handling the activity defines still
        // runs.
        activity.onBackPressed();
    }
}
