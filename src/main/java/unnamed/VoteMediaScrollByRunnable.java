/*
 * When run, makes the activity's RecyclerView scroll sideways by a fixed pixel distance with an
 * animation rather than a jump; a negative distance scrolls the opposite way.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

public class VoteMediaScrollByRunnable implements Runnable {

    public final VoteMediaDetailActivity activity;

    /**
     * Horizontal offset in pixels, passed as dx; the vertical offset is always 0.
     */
    public final int scrollDistance;

    public VoteMediaScrollByRunnable(VoteMediaDetailActivity activity, int scrollDistance) {
        this.activity = activity;
        this.scrollDistance = scrollDistance;
    }

    @Override
    public void run() {
        activity.recyclerView.smoothScrollBy(scrollDistance, 0);
    }
}
