package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

/**
 * Write menu "beauty tip": checks for a tip draft before writing, as TalkMainWriteEvaluationClickListener
 * does for an evaluation.
 */
public class TalkMainWriteTipClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final TalkMainActivity activity;

    public TalkMainWriteTipClickListener(TalkMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.checkTalkTemp("R", "T");
        dialog.dismiss();
    }
}
