/*
 * Click handler that closes a dialog and then finishes the activity that showed it. Both steps sit
 * between start and end events of the performance agent under one fixed key.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.TextDiagnosisActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DialogDismissClickListener implements View.OnClickListener
{
    public final TextDiagnosisActivity activity;
    public final AlertDialog dialog;

    public DialogDismissClickListener(TextDiagnosisActivity textDiagnosisActivity, AlertDialog dialog) {
		this.activity = textDiagnosisActivity;
		this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent instanceSP = IMQAMpmAgent.getInstance();
        instanceSP.startEvent("com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$8", "onClick");
        // The dialog is dismissed before finish so it is closed while its activity still exists.
        this.dialog.dismiss();
        this.activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/TextDiagnosisActivity$8", "onClick");
    }
}
