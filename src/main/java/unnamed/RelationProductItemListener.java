/*
 * Relays events from the selected related-product list to the related-product screen: closing an
 * item toggles that product's selection, while a plain item click does nothing.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SelectedRelationProductListAdapter;

/**
 * 선택된 연관 제품 리스트 아이템 리스너.
 */
public class RelationProductItemListener implements SelectedRelationProductListAdapter.ProductClickListener {
    public final RelationProductActivity activity;

    public RelationProductItemListener(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClosed(Product product) {
        // Closing an item calls the activity's static selection toggle with this activity and the
        // closed product.
        RelationProductActivity.toggleProductSelection(activity, product);
    }

    /**
     * Item clicks have no effect here.
     */
    @Override
    public void onItemClickClicked(Product product) {
    }
}
