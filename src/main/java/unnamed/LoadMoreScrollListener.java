/*
 * Requests the next page of a SearchPouchAdapter list. On each scroll event it copies the layout
 * manager's item count and last visible position into the adapter's fields. When the adapter is
 * not loading and the end is within visibleThreshold rows, it calls the adapter's load-more
 * listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.web.adapter.SearchPouchAdapter;

/**
 * 목록 끝 가까이 스크롤하면 다음 페이지를 요청한다.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final SearchPouchAdapter adapter;
    public final LinearLayoutManager linearLayoutManager;

    public LoadMoreScrollListener(SearchPouchAdapter adapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = adapter;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.totalItemCount = linearLayoutManager.getItemCount();
        adapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // Example: with 20 items, last visible position 15 and a threshold of 5, 20 <= 15 + 5
        // holds and a load is requested. Until isLoading turns true, each later scroll that passes
        // this check calls onLoadMore again.
        if (!adapter.isLoading && adapter.totalItemCount <= adapter.lastVisibleItem + adapter.visibleThreshold) {
            if (adapter.mOnLoadMoreListener != null) {
                adapter.mOnLoadMoreListener.onLoadMore();
            }
        }
    }
}
