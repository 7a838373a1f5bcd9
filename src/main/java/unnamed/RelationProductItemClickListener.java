/*
 * On the tip detail screen, a tap on a related product in TalkDetailRelationProductsAdapter is
 * forwarded to BeautyTalkTipDetailActivity.goProductDetail with the tapped product.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkDetailRelationProductsAdapter;

/**
 * A related product of the tip opens the product detail.
 */
public class RelationProductItemClickListener implements TalkDetailRelationProductsAdapter.RelationProductClickListener {
    public final BeautyTalkTipDetailActivity activity;

    public RelationProductItemClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Product product) {
        // The product comes from the adapter unchanged; this listener adds no checks.
        activity.goProductDetail(product);
    }
}
