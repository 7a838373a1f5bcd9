/*
 * Loads the next page of other users' evaluations when the user starts dragging near the end of
 * the list. A request is made only when no load is running and the current page is below the page
 * count.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

public class OtherEvaluationScrollListener extends RecyclerView.OnScrollListener {
    public final OtherEvaluationListActivity activity;

    public OtherEvaluationScrollListener(OtherEvaluationListActivity otherEvaluationListActivity) {
        this.activity = otherEvaluationListActivity;
    }

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int totalItemCount = this.activity.layoutManager.getItemCount();
            // Adds a margin of 3 to the last visible position. Example: 20 items with position 17
            // last visible gives 20, and since 20 <= 20 the next page is requested.
            int visibleItemCount = this.activity.layoutManager.findLastVisibleItemPosition() + 3;
            // currentPage and pageNo are strings parsed on every drag. A value that is not numeric
            // throws NumberFormatException.
            if (!this.activity.loading && totalItemCount <= visibleItemCount && Integer.parseInt(this.activity.currentPage) < Integer.parseInt(this.activity.pageNo)) {
                this.activity.loadList(true);
                // Setting loading blocks further requests, because the guard needs it to be false
                // again before another page loads.
                this.activity.loading = true;
            }
        }
    }
}
