/*
 * Handles the evaluation choice in the write dialog. It asks the activity to check for a saved
 * draft with ("R", "R") and closes the dialog, inside a pair of monitoring events.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkMainWriteEvaluationClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final TalkMainActivity activity;

    public TalkMainWriteEvaluationClickListener(TalkMainActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$5", "onClick");
        // TalkMainWriteTipClickListener passes ("R", "T") instead; only the second argument
        // differs.
        activity.checkTalkTemp("R", "R");
        dialog.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$5", "onClick");
    }
}
