package unnamed;

/**
 * Asks a paged list for its next page.
 */
public interface LoadMoreCallback {
    void onLoadMore();
}
