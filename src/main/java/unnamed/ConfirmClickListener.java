package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.personalcolor.PersonalColorActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Confirm button of a dialog: it saves data with MediaTypes.YES, then closes the dialog.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final String data;
    public final AlertDialog dialog;
    public final PersonalColorActivity activity;

    public ConfirmClickListener(final PersonalColorActivity activity, String data, final AlertDialog alertDialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$2",
                "onClick");
        // The save call comes before dismiss, so the choice is stored before the dialog goes away.
        PersonalColorActivity.saveChoice(activity, MediaTypes.YES, data);
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/personalcolor/PersonalColorActivity$2",
                "onClick");
    }
}
