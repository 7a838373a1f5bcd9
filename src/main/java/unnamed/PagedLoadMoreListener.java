/*
 * Decides, when the list asks for more items, whether another page of search results may be
 * fetched. If so, it schedules PagedLoadMoreTask 500 ms later on a Handler.
 */
package unnamed;

import android.os.Handler;

/**
 * 페이징 처리.
 */
public class PagedLoadMoreListener implements LoadMoreListener {

    public final SearchPouchFragment source;

    public PagedLoadMoreListener(SearchPouchFragment source) {
        this.source = source;
    }

    @Override
    public void onLoadMore() {
        int currentIndex;
        int total;

        total = source.mTotalCount;

        // Pages are 20 items: a total of 45 gives 2, while a total of 20 or less returns at once.
        if (total > 20) {
            currentIndex = total / 20;
        } else {
            return;
        }
        // Loading is scheduled only while pageNo is at most that count and the adapter is not
        // already loading.
        if (currentIndex >= source.pageNo) {
            if (source.getAdapter().getLoaded() == false) {
                new Handler().postDelayed(new PagedLoadMoreTask(this), 500);
            }
        }
    }
}
