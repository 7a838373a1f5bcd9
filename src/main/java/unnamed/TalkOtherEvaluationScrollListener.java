/*
 * Loads the next page of other evaluations when the user starts dragging the list close to its
 * end. A page is requested only while no load is running and the current page is below startPage.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

public class TalkOtherEvaluationScrollListener extends RecyclerView.OnScrollListener{
    public final TalkOtherEvaluationListActivity activity;

    public TalkOtherEvaluationScrollListener(TalkOtherEvaluationListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The check runs only when a drag begins, not on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int totalItemCount = TalkOtherEvaluationListActivity.getLayoutManager(activity).getItemCount();
            // Adds three positions of look-ahead: with 20 items and the last visible at index 17,
            // 17 + 3 = 20 ≥ 20, so loading starts.
            int lastItem = TalkOtherEvaluationListActivity.getLayoutManager(activity).findLastVisibleItemPosition() + 3;
            if (!activity.loadingMore && totalItemCount <= lastItem) {
                if (Integer.parseInt(TalkOtherEvaluationListActivity.getCurrentPage(activity)) >= Integer.parseInt(activity.startPage)) {
                    return;
                }
                // Setting loadingMore before the request keeps further drags from sending a
                // duplicate request.
                activity.loadingMore = true;
                activity.requestList(true);
            }
        }
    }
}
