/*
 * Reduces RecyclerView scroll state changes to two cases, and in each it passes the list to the
 * activity's handleScrollState. The settling state and any other value are never forwarded.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;

/**
 * VoteMediaDetailActivity — RecyclerView scroll listener; notifies the activity when scrolling
 * stops, or when dragging starts while the first item is visible.
 */
public class VoteMediaScrollListener extends RecyclerView.OnScrollListener {

    public final VoteMediaDetailActivity activity;

    public VoteMediaScrollListener(VoteMediaDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so handling runs once the list comes to rest.
            case 0:
                activity.handleScrollState(recyclerView);
                break;
            case 1:
                // 1 is SCROLL_STATE_DRAGGING; findFirstVisibleItemPosition returns 0 only while
                // the first item is at least partly visible, and the cast requires a
                // LinearLayoutManager.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    activity.handleScrollState(recyclerView);
                    break;
                }
                break;
        }
    }
}
