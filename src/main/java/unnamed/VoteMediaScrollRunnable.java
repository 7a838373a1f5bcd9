/*
 * Scrolls the vote-media list to the activity's stored position when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

public class VoteMediaScrollRunnable implements Runnable {
    public final VoteMediaDetailActivity activity;
    
    public VoteMediaScrollRunnable(VoteMediaDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Reads scrollPosition at run time, not when the runnable was created.
        activity.recyclerView.scrollToPosition(activity.scrollPosition);
    }
}
