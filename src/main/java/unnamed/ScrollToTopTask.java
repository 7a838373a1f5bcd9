package unnamed;

public class ScrollToTopTask implements Runnable {
    public final SearchPouchFragment2 fragment;

    public ScrollToTopTask(SearchPouchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Jumps to the first item without animating the scroll.
        SearchPouchFragment2.getRecyclerView(fragment).scrollToPosition(0);
    }
}
