package unnamed;

/**
 * 검색 결과 목록의 다음 페이지를 요청한다 (한 페이지 20개).
 */
public class SearchLoadMoreCallback implements LoadMoreListener {
    public final SearchPouchFragment2 fragment;

    public SearchLoadMoreCallback(SearchPouchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.totalCount > fragment.pageNo * 20 && !SearchPouchFragment2.getAdapter(fragment).getLoaded()) {
            SearchPouchFragment2.getAdapter(fragment).setLoading(true);
            fragment.pageNo++;
            if (fragment.filterListener != null) {
                fragment.filterListener.searchLoadMore(fragment.sortKey, fragment.pageNo);
            }
        }
    }
}
