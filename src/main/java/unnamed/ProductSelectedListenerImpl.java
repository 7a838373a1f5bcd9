/*
 * Adapter from ProductItemSelectListener to the fragment. Each selected product goes to
 * ImageSearchResultFragment.dispatchOpenProductDetail together with the held fragment.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;

public class ProductSelectedListenerImpl implements ProductItemSelectListener {
    public final ImageSearchResultFragment parent;

    public ProductSelectedListenerImpl(ImageSearchResultFragment parent) {
        this.parent = parent;
    }

    @Override
    public void selectedItem(Product product) {
        ImageSearchResultFragment.dispatchOpenProductDetail(parent, product);
    }
}
