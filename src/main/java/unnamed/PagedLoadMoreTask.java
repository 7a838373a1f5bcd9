/*
 * Requests the next page. It marks the adapter as loading, advances pageNo by one and asks the
 * sort listener to search that page.
 */
package unnamed;

/**
 * 내 파우치 목록의 다음 페이지를 요청한다.
 */
public class PagedLoadMoreTask implements Runnable {
    public final PagedLoadMoreListener listener;

    public PagedLoadMoreTask(PagedLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.source.getAdapter().setLoading(true);
        // The page number is incremented before the call, so if pageNo is 1, page 2 is requested.
        listener.source.pageNo++;
        if (listener.source.sortListener != null) {
            listener.source.sortListener.searchDefaultLoadMore(listener.source.pageNo);
        }
    }
}
