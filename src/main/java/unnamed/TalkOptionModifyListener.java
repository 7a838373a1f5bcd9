/*
 * Closes the post menu dialog, then calls goWriteTalk on the detail activity to edit the post.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

/**
 * Own-post menu "modify": opens the talk in the write screen.
 */
public class TalkOptionModifyListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public TalkOptionModifyListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, whatever goWriteTalk then opens.
        dialog.dismiss();
        activity.goWriteTalk();
    }
}
