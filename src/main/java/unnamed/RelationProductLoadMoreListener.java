/*
 * Loads the next page of related-product search results when the list asks for more, and only once
 * the adapter holds at least ten items, has pages left and is not flagged as loaded; the load is
 * posted half a second later as a LoadMoreTask given this listener and the current page number.
 */
package unnamed;

import android.os.Handler;

import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

public class RelationProductLoadMoreListener implements LoadMoreListener {

    public final RelationProductActivity activity;

    public RelationProductLoadMoreListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        final int PRODUCT_FIRST_PAGE_SZIE =10;

        int itemSize = RelationProductActivity.getSearchedAdapter(activity).getItemCount();
        int totalPage = RelationProductActivity.getSearchedAdapter(activity).getTotalPage();
        int pageNo = RelationProductActivity.getSearchedAdapter(activity).getPageNo();

        // With 10 items, page 1 of 3 and getLoaded false, the task is posted; 9 items, or pageNo
        // equal to totalPage, posts nothing.
        if(itemSize >= PRODUCT_FIRST_PAGE_SZIE && pageNo<totalPage && !RelationProductActivity.getSearchedAdapter(activity).getLoaded()) {

            new Handler().postDelayed(new LoadMoreTask(this, pageNo), 500);

        }
    }
}
