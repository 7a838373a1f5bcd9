/*
 * Closes the own-tip menu dialog, then opens the tip detail activity's delete confirmation dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

/**
 * Own-tip menu "delete": asks for confirmation.
 */
public class TalkOwnerDeleteClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public final AlertDialog dialog;

    public TalkOwnerDeleteClickListener(BeautyTalkTipDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before showDeleteTalkDialog leaves only the confirmation on screen.
        dialog.dismiss();
        activity.showDeleteTalkDialog();
    }
}
