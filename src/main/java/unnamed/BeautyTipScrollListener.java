/*
 * Loads the next page of beauty tips when the user starts dragging near the end of the list.
 */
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
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int itemCount = activity.layoutManager.getItemCount();
            // Loads once the last visible position is within three of the end: with 20 items and
            // last visible 17, startIndex is 20 and 20 <= 20 passes.
            int startIndex = activity.layoutManager.findLastVisibleItemPosition() + 3;
            if (!activity.loading) {
                if (itemCount <= (startIndex)) {
                    // Both page values are strings parsed on each check; a non-numeric value
                    // throws NumberFormatException. Setting loading keeps later drags from
                    // requesting again until it is cleared.
                    if (Integer.parseInt(activity.currentPage) < Integer.parseInt(activity.startPage)) {
                        activity.loadTips(true);
                        activity.loading = true;
                    }
                }
            }
        }
    }
}
