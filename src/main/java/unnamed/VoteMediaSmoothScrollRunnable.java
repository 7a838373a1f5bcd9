/*
 * Holds an activity and a pixel distance, and on run() passes the distance to the RecyclerView's
 * smoothScrollBy as dx with dy 0, so the list animates sideways by that amount.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

/**
 * VoteMediaDetailActivity의 RecyclerView를 가로로 부드럽게 스크롤한다.
 */
public class VoteMediaSmoothScrollRunnable implements Runnable {
    public final VoteMediaDetailActivity activity;
    public final int scrollDistance;

    public VoteMediaSmoothScrollRunnable(VoteMediaDetailActivity activity, int scrollDistance) {
        this.activity = activity;
        this.scrollDistance = scrollDistance;
    }

    @Override
    public void run() {
        // recyclerView is read when this runs, not when it is built, so the field must be set by
        // then; a distance of 0 produces no visible scroll.
        activity.recyclerView.smoothScrollBy(scrollDistance, 0);
    }
}
