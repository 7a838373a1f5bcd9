/*
 * Click handler for the report entry of a FreeTalkDetailActivity menu dialog. It dismisses the
 * dialog and then calls reportTalk. The clicked view is not used, so every menu row wired to it
 * does the same thing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Others'-post menu "report post" / "report user": reports the talk.
 */
public class ReportPageListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public ReportPageListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.reportTalk();
    }
}
