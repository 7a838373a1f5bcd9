package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Cancel of the others'-post menu: closes the dialog.
 */
public class ReportCancelListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public ReportCancelListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
