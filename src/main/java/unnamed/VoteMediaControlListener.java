/*
 * Dispatches clicks on the vote media detail controls to the activity by view id: toggle sound,
 * show next, show previous, or finish the screen. Each click is timed with the monitoring agent
 * between startEvent and endEvent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class VoteMediaControlListener implements View.OnClickListener {
    public final VoteMediaDetailActivity activity;

    public VoteMediaControlListener(VoteMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/trendlip/VoteMediaDetailActivity$4", "onClick");
        // Ids other than the four handled here fall through with no action, but the event is still
        // ended below.
        switch (v.getId()) {
            case R.id.ivVoteMediaSound:
                activity.toggleSound();
                break;
            case R.id.ivVoteMediaNext:
                activity.showNextMedia();
                break;
            case R.id.ivVoteMediaClose:
                activity.finish();
                break;
            case R.id.ivVoteMediaPre:
                activity.showPreviousMedia();
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/trendlip/VoteMediaDetailActivity$4", "onClick");
    }
}
