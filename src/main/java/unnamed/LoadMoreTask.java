/*
 * Deferred paging step for related products. It sets the searched adapter's page number to one
 * past the captured page, so page 2 becomes 3, and then asks the activity to load more products.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

public class LoadMoreTask implements Runnable {

    public final RelationProductLoadMoreListener owner;
    public final int page;

    public LoadMoreTask(RelationProductLoadMoreListener owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void run() {
        RelationProductActivity.getSearchedAdapter(owner.activity).setPageNo(page + 1);
        RelationProductActivity.loadMoreProducts(owner.activity);
    }
}
