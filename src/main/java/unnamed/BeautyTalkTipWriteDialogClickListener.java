/*
 * Handles the confirm button of a dialog on the tip write screen. It logs an analytics event,
 * closes the dialog and finishes the activity, inside a monitoring start/end pair.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipWriteDialogClickListener implements View.OnClickListener {

    public final BeautyTalkTipWriteActivity activity;
    public final AlertDialog dialog;

    public BeautyTalkTipWriteDialogClickListener(BeautyTalkTipWriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$27", "onClick");
        String ga = this.activity.getString(R.string.category_228);
        // This overload takes only the category string, so no action or value is attached to the
        // event.
        GlobalApplication.getmGaUtils().sendEventName(ga); //ok click
        dialog.dismiss();
        // No server call is made here; the click only closes the dialog and then the write screen.
        this.activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$27", "onClick");
    }
}
