/*
 * Handles a tap on the search screen's clear-all control. It filters repeated taps, logs an
 * analytics event and then clears recent searches. All of this sits inside a
 * performance-monitoring event that is started and ended around the work.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ClearAllClickListener implements View.OnClickListener {

    public final SearchingActivity activity;

    public ClearAllClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$7", "onClick");
        // When ClickGuard rejects the tap for this view and its 1000 ms window, the monitoring
        // event is still ended before returning, so every started event gets closed.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$7", "onClick");
            return;
        }
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_67)
                , activity.getString(R.string.button_total_text));
        activity.clearRecentSearches();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/search/SearchingActivity$7", "onClick");
    }
}
