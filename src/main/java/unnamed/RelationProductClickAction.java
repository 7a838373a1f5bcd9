/*
 * On a click, passes the product given at construction to the adapter's onItemClickListener.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkDetailRelationProductsAdapter;

/**
 * A related-product cell hands its product to the adapter's listener.
 */
public class RelationProductClickAction implements View.OnClickListener {
    public final TalkDetailRelationProductsAdapter adapter;
    public final Product product;

    public RelationProductClickAction(TalkDetailRelationProductsAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still gets the click.
        // If it is still null, this throws NullPointerException.
        adapter.onItemClickListener.onItemClick(product);
    }
}
