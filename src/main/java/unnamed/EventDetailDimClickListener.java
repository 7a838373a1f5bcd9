/*
 * Closes the event detail comment view when the dim area is tapped, wrapping the call in a
 * matching start and end measurement event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailDimClickListener implements View.OnClickListener {
    public final EventDetailActivity activity;

    public EventDetailDimClickListener(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$15", "onClick");
        // No click guard is consulted here, so each tap calls hideCommentView.
        this.activity.hideCommentView();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$15", "onClick");
    }
}
