/*
 * Click listener that closes the dialog it was given, with the dismiss wrapped between a start
 * event and an end event on the IMQAMpmAgent singleton.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDismissListener implements View.OnClickListener {

    public final FreeTalkDetailActivity activity;

    public final AlertDialog dialog;

    public FreeTalkDismissListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // startEvent and endEvent get the same key string and the method name onClick, so only the
        // dismiss call falls between them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$28", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$28", "onClick");
    }
}
