/*
 * Callback with a single method, onLoadMore, for requesting the next batch of items.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMore();
}
