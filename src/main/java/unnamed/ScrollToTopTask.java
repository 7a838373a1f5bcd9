/*
 * Runnable that scrolls the fragment's search result list back to the first item, using a static
 * getter to reach the list.
 */
package unnamed;

public class ScrollToTopTask implements Runnable {
    public final SearchPouchResultFragment fragment;

    public ScrollToTopTask(SearchPouchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SearchPouchResultFragment.getRecyclerView(fragment).scrollToPosition(0);
    }
}
