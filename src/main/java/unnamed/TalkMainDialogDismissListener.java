/*
 * Handles a click on a view of the talk main screen by dismissing the dialog it was given. A
 * matching start and end performance event wraps the dismissal.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkMainDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TalkMainActivity activity;

    public TalkMainDialogDismissListener(TalkMainActivity talkMainActivity, AlertDialog alertDialog) {
        this.activity = talkMainActivity;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$7", "onClick");
        // Only dismisses the dialog; nothing is returned to the activity and no other state
        // changes.
        this.dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$7", "onClick");
    }
}
