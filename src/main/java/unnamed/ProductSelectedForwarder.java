/*
 * Passes a product chosen in a list on to the relation product dialog fragment's static
 * selectProduct, with the stored fragment as target.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;

public class ProductSelectedForwarder implements ProductItemSelectListener {
    public final RelationProductDialogFragment fragment;

    public ProductSelectedForwarder(RelationProductDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void selectedItem(Product product) {
        RelationProductDialogFragment.selectProduct(fragment, product);
    }
}
