/*
 * Handles clicks on one row of the related-product search list. Each row gets its own instance
 * bound to that row's Product, and a click forwards the product to the adapter's
 * onItemClickListener inside a monitoring start/end event pair.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SearchedRelationProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 연관 상품 목록 항목 클릭 리스너.
 * 클릭된 상품을 onItemClickListener로 전달한다.
 */
public class RelatedProductClickListener implements View.OnClickListener {
    public final SearchedRelationProductListAdapter adapter;
    public final Product product;

    public RelatedProductClickListener(SearchedRelationProductListAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SearchedRelationProductListAdapter$2",
                "onClick");
        // The listener is read when the click happens, so it must be set on the adapter before any
        // row is tapped.
        adapter.onItemClickListener.onItemSelected(product);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SearchedRelationProductListAdapter$2",
                "onClick");
    }
}
