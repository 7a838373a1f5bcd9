/*
 * Closes the notice list web screen when its close control is tapped. The finish() call is wrapped
 * in the monitoring agent's start and end events, which share one key.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeListCloseClickListener implements View.OnClickListener {
    public final NoticeListWebActivity activity;

    public NoticeListCloseClickListener(NoticeListWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/NoticeListWebActivity$1", "onClick");
        // finish() only asks the activity to close, so endEvent still runs afterwards in this same
        // call.
        activity.finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/NoticeListWebActivity$1", "onClick");
    }
}
