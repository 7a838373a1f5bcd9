/*
 * Closes the post menu dialog, then asks the detail activity to show its delete dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Own-post menu "delete": asks for confirmation.
 */
public class TalkOptionDeleteListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public TalkOptionDeleteListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the menu is gone before the delete dialog opens.
        dialog.dismiss();
        activity.showDeleteDialog();
    }
}
