/*
 * Handles the confirm button of the discard dialog on the write screen. It sends an analytics
 * event, closes the dialog and finishes the write activity. The whole click is timed by the
 * monitoring agent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDiscardClickListener implements View.OnClickListener {

    public final FreeTalkWriteActivity activity;
    public final AlertDialog dialog;

    public FreeTalkDiscardClickListener(FreeTalkWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The start and end calls use the same key pair, so the analytics send, the dismiss and
        // the finish are all measured as one event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$31", "onClick");
        String ga = this.activity.getString(R.string.category_228);
        GlobalApplication.getmGaUtils().sendEventName(ga); //ok click
        dialog.dismiss();
        this.activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$31", "onClick");
    }
}
