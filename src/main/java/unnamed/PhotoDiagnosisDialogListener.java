/*
 * Closes the trimming dialog and then finishes the photo diagnosis screen, inside an MPM timing
 * event.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.PhotoDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PhotoDiagnosisDialogListener implements View.OnClickListener {

    public final PhotoDiagnosisActivity activity;
    public final AlertDialog dialog;

    public PhotoDiagnosisDialogListener(PhotoDiagnosisActivity photoDiagnosisActivity, AlertDialog alertDialogTrimming) {
        this.activity = photoDiagnosisActivity;
        this.dialog = alertDialogTrimming;
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$10",
                "onClick");
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PhotoDiagnosisActivity$10", "onClick");
    }
}
