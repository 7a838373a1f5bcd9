/*
 * Handles the close button on a related-product item in the free talk write screen. It removes the
 * matching product from the talk's relation list, then refreshes the adapter.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductListAdapter;

import java.util.List;

public class FreeTalkRelationRemoveListener implements RelationProductListAdapter.ListItemClosedListener {

    public final FreeTalkWriteActivity activity;

    public FreeTalkRelationRemoveListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClosed(Product product) {
        List<Product> relationProductsList = activity.getTalkWrite().getRelationProducts();
        for (int i = 0; i < relationProductsList.size(); i++) {
            Product relationProduct = relationProductsList.get(i);
            // Products match by product code. The break after the first match means that if two
            // entries share a code, only one is removed, and the loop never reads past the
            // shortened list.
            if (product.getProductCode().equals(relationProduct.getProductCode())) {
                relationProductsList.remove(i);
                activity.relationAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
