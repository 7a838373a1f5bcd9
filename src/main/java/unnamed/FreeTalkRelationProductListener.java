/*
 * Forwards a click on a related-product item in the free-talk detail list straight to the
 * activity's product-detail opener.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkDetailRelationProductsAdapter;

public class FreeTalkRelationProductListener implements TalkDetailRelationProductsAdapter.RelationProductClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkRelationProductListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Product productData) {
        // The clicked Product is passed through unchanged, with no null check here.
        activity.openProductDetail(productData);
    }
}
