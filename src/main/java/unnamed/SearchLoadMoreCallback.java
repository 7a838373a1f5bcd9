package unnamed;

import android.os.Handler;

/**
 * 검색 결과 목록의 다음 페이지를 요청한다 (한 페이지 20개).
 */
public class SearchLoadMoreCallback implements LoadMoreListener {
    public final SearchPouchResultFragment pouchFragment;

    public SearchLoadMoreCallback(SearchPouchResultFragment pouchFragment) {
        this.pouchFragment = pouchFragment;
    }

    @Override
    public void onLoadMore() {
        // 전체 개수가 지금까지 받은 페이지보다 많고, 불러오는 중이 아닐 때만 다음 페이지를 요청한다.
        if (pouchFragment.totalCount > pouchFragment.pageNo * 20
                && !SearchPouchResultFragment.getAdapter(pouchFragment).getLoaded()) {
            SearchPouchResultFragment.getAdapter(pouchFragment).setLoading(true);
            new Handler().postDelayed(new LoadMoreRunnable(this), 500);
        }
    }
}
