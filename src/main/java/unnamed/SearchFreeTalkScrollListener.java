/*
 * Starts loading the next page of free-talk search results once scrolling stops with the last row
 * on screen and pages remain.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;

/**
 * 자유톡 검색결과 목록 끝에서 다음 페이지를 불러온다.
 */
public class SearchFreeTalkScrollListener extends RecyclerView.OnScrollListener {
    public final SearchingFreeTalkFragment fragment;

    public SearchFreeTalkScrollListener(SearchingFreeTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Child count is the number of attached rows. With first visible 15 and 5 attached, 15 + 5
        // equals an item count of 20, so the end is reached.
        int currentDisplayCount = SearchingFreeTalkFragment.getLayoutManager(fragment).getChildCount();
        int totalItemCount = SearchingFreeTalkFragment.getLayoutManager(fragment).getItemCount();
        int firstVisibleItems = SearchingFreeTalkFragment.getLayoutManager(fragment).findFirstVisibleItemPosition();
        // totalPage and pageNo are strings parsed here, so a non-numeric value throws
        // NumberFormatException. With "3" and "3", no further page is requested.
        if (!SearchingFreeTalkFragment.isLoadingFlag(fragment) && newState == RecyclerView.SCROLL_STATE_IDLE
                && totalItemCount == firstVisibleItems + currentDisplayCount
                && Integer.parseInt(SearchingFreeTalkFragment.getTotalPage(fragment)) > Integer.parseInt(SearchingFreeTalkFragment.getPageNo(fragment))) {
            // The loading flag is raised before the request, so later idle events do not start a
            // duplicate load.
            SearchingFreeTalkFragment.setLoading(fragment, true);
            SearchingFreeTalkFragment.callLoadSearchResults(fragment, true);
        }
    }
}
