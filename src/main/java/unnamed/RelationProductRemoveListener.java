/*
 * Removes a closed product from the relation products of the tip being written, then refreshes the
 * list adapter.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.RelationProductListAdapter;

import java.util.List;

public class RelationProductRemoveListener implements RelationProductListAdapter.ListItemClosedListener {
    public final BeautyTalkTipWriteActivity activity;

    public RelationProductRemoveListener(BeautyTalkTipWriteActivity beautyTalkTipWriteActivity) {
        this.activity = beautyTalkTipWriteActivity;
    }

    @Override
    public void onItemClosed(Product product) {
        List<Product> relationProducts = this.activity.getTalkWrite().getRelationProducts();
        // Products match by product code. Only the first match is removed before returning, so
        // later entries with the same code stay, and a code not in the list changes nothing.
        for (int i = 0; i < relationProducts.size(); i++) {
            Product relationProduct = relationProducts.get(i);
            if (product.getProductCode().equals(relationProduct.getProductCode())) {
                relationProducts.remove(i);
                this.activity.relationProductAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
