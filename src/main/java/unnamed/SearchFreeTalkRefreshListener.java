/*
 * Reloads the free-talk search results through the fragment on a swipe-to-refresh gesture.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;

/**
 * 자유톡 검색결과를 처음 페이지부터 다시 불러온다.
 */
public class SearchFreeTalkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchingFreeTalkFragment fragment;

    public SearchFreeTalkRefreshListener(SearchingFreeTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // false asks for a fresh load; the scroll listener passes true when it loads the next
        // page.
        SearchingFreeTalkFragment.callLoadSearchResults(fragment, false);
    }
}
