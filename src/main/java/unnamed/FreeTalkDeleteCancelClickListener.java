/*
 * Cancel button of the free-talk delete dialog, which only dismisses the AlertDialog it was built
 * with and leaves the post untouched.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDeleteCancelClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public final AlertDialog dialog;

    public FreeTalkDeleteCancelClickListener(FreeTalkDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dismiss is wrapped in a startEvent/endEvent pair on the agent singleton. Both calls
        // use the same key and method name so the pair matches.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$24", "onClick");
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$24", "onClick");
    }
}
