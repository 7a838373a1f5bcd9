/*
 * Requests the next page of the pouch fragment's search results, using its current sort key.
 */
package unnamed;

public class LoadMoreRunnable implements Runnable {
    public final SearchLoadMoreCallback loader;

    public LoadMoreRunnable(SearchLoadMoreCallback searchLoadMoreCallback) {
        this.loader = searchLoadMoreCallback;
    }

    @Override
    public void run() {
        // Increments before the call, so a pageNo of 1 requests page 2.
        this.loader.pouchFragment.pageNo++;
        this.loader.pouchFragment.filterListener.searchLoadMore(this.loader.pouchFragment.sortKey, this.loader.pouchFragment.pageNo);
    }
}
