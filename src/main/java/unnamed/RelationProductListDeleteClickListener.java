/*
 * Tells the list adapter's item listener that a product's delete control was tapped. It calls
 * onItemClosed with the product bound to this row, between matching IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductListDeleteClickListener implements View.OnClickListener {

    public final RelationProductListAdapter aAdapter;
    public final Product aProduct;

    public RelationProductListDeleteClickListener(RelationProductListAdapter aAdapter, Product aProduct) {
        this.aAdapter = aAdapter;
        this.aProduct = aProduct;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/RelationProductListAdapter$1",
                "onClick");
        // There is no null check here, so onItemClickListener must be set before a delete can be
        // tapped. The product passed is the one captured at construction, not one read from the
        // clicked view.
        aAdapter.onItemClickListener.onItemClosed(aProduct);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/RelationProductListAdapter$1",
                "onClick");
    }
}
