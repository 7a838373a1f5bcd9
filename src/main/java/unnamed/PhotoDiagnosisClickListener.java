/*
 * Routes taps on the photo diagnosis screen's controls. Back closes the screen, info opens a
 * dialog, and the shutter starts a countdown only when the camera is ready.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PhotoDiagnosisClickListener implements View.OnClickListener {
    public final PhotoDiagnosisActivity activity;

    public PhotoDiagnosisClickListener(PhotoDiagnosisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The paired performance events bracket every branch, including taps on ids that match no
        // case.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$1",
                "onClick");
        switch (view.getId()) {
            case R.id.ivPhotoDiagnosisBack:
                activity.finish();
                break;
            case R.id.ivInfo:
                // The info icon opens the dialog named showForcedUpdateDialog.
                activity.showForcedUpdateDialog();
                break;
            case R.id.ivTakePicture:
                // A shutter tap does nothing unless a preview exists and takePictureView is
                // selected. For example, a tap before the preview is set is ignored, and no
                // analytics event is sent.
                if (activity.preview != null
                        && activity.takePictureView.isSelected()) {
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_15));
                    // The countdown starts instead of an immediate capture, and the analytics
                    // event is sent just before it.
                    activity.startCountTimer();
                }
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$1", "onClick");
    }
}
