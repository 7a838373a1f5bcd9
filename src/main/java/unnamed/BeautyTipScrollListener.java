package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;

public class BeautyTipScrollListener extends RecyclerView.OnScrollListener{
    public final BeautyTipListActivity activity;

    public BeautyTipScrollListener(BeautyTipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Checks only when a drag starts, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int itemCount = BeautyTipListActivity.getLayoutManager(activity).getItemCount();
            int startIndex = BeautyTipListActivity.getLayoutManager(activity).findLastVisibleItemPosition() + 3;
            if (!BeautyTipListActivity.isLoading(activity)) {
                // Loads within three items of the end, e.g. 20 items with position 17 last visible
                // gives 20 <= 20.
                if (itemCount <= (startIndex)) {
                    if (Integer.parseInt(BeautyTipListActivity.getCurrentPage(activity)) < Integer.parseInt(BeautyTipListActivity.getStartPage(activity))) {
                        BeautyTipListActivity.callLoadTips(activity, true);
                        // Set right after the request so later drags do not ask again.
                        BeautyTipListActivity.setLoading(activity, true);
                    }
                }
            }
        }
    }
}
