/*
 * Handles the OK button of the photo diagnosis dialog. It sends an analytics event named by the OK
 * button text, dismisses the dialog and then reports the next screen name. The steps run between a
 * matching pair of start and end performance-monitoring events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PhotoDiagnosisDialogClickListener implements View.OnClickListener {
    public final PhotoDiagnosisActivity activity;
    public final AlertDialog dialog;

    public PhotoDiagnosisDialogClickListener(PhotoDiagnosisActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The key strings here and in the endEvent call below are identical; change both together
        // so the two calls stay paired.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$8", "onClick");
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.button_ok_text));
        this.dialog.dismiss();
        GlobalApplication.getmGaUtils().screenName(this.activity.getString(R.string.screen_108));
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$8", "onClick");
    }
}
