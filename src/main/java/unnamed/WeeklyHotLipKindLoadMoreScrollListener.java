/*
 * Asks for the next page once the list is scrolled to within three items of its end, and uses the
 * fragment's loading flag so that only one request runs at a time.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;

/**
 * 종류별 목록 끝 근처에서 다음 페이지 요청
 */
public class WeeklyHotLipKindLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final WeeklyHotLipKindFragment fragment;

    public WeeklyHotLipKindLoadMoreScrollListener(WeeklyHotLipKindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = fragment.getLinearLayoutManager().getItemCount();
        // Adding 3 starts loading early: with 20 items, a last visible position of 17 gives 20,
        // which meets the total and triggers the request.
        int lastVisible = fragment.getLinearLayoutManager().findLastVisibleItemPosition() + 3;
        // totalItemCount > 0 keeps an empty list from asking for more pages.
        if (!fragment.isLoading() && totalItemCount > 0 && totalItemCount <= lastVisible) {
            // Set before the request so scroll events during it are ignored;
            // WeeklyLipsResponseCallback clears it on every reply except an empty more-page.
            fragment.setLoading(true);
            fragment.requestWeeklyHotLip(true, true);
        }
    }
}
