/*
 * Closes the given dialog on a click, placing the dismissal between startEvent and endEvent calls
 * on the agent singleton, which both use the same path string and method name.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailDismissListener implements View.OnClickListener {

    public final EventDetailSubActivity activity;

    public final AlertDialog dialog;

    public EventDetailDismissListener(EventDetailSubActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$10", "onClick");
        // Dismiss runs between the two agent calls, so the reported event covers only this step;
        // if dismiss throws, endEvent is never reached.
        dialog.dismiss();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$10", "onClick");
    }
}
