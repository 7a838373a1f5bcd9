/*
 * Asks the related-product adapter's load-more listener for the next page when scrolling nears the
 * end of the list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SearchedRelationProductListAdapter;

/**
 * 검색 결과 목록의 더보기 스크롤 리스너
 */
public class SearchedScrollListener extends RecyclerView.OnScrollListener {
    public final SearchedRelationProductListAdapter adapter;

    public SearchedScrollListener(SearchedRelationProductListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 마지막 항목이 visibleThreshold 안으로 들어오면 다음 페이지를 요청한다 (로딩 중이면 무시).
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Lists with a non-linear layout manager or another adapter are ignored, so the cast below
        // cannot fail.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getAdapter() != adapter) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = manager.getItemCount();
        int lastVisibleItem = manager.findLastVisibleItemPosition();
        // With 20 items and a threshold of 5, the request fires once the last visible position
        // reaches 15, since 20 <= 15 + 5.
        if (!adapter.isLoading && totalItemCount <= lastVisibleItem + adapter.visibleThreshold) {
            if (adapter.onLoadMoreListener != null) {
                // isLoading is set before calling out, so later scroll events skip until it is
                // reset. Without a listener, the flag stays false.
                adapter.isLoading = true;
                adapter.onLoadMoreListener.onLoadMore();
            }
        }
    }
}
