/*
 * Click listener that hides EventDetailSubActivity's comment input through hideCommentInput. The
 * click is recorded as one IMQA timing event, keyed by the class path string and "onClick".
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailSubDimClickListener implements View.OnClickListener {
    public final EventDetailSubActivity activity;

    public EventDetailSubDimClickListener(final EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$15", "onClick");
        // Hides the comment input on click, inside a start/end event pair that shares one key.
        this.activity.hideCommentInput();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$15", "onClick");
    }
}
