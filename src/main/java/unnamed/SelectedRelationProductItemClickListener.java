/*
 * Click handler for a selected product row: it passes its product to the item listener of
 * whichever adapter currently binds the holder, wrapped in start and end events on the monitoring
 * agent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.SelectedRelationProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SelectedRelationProductItemClickListener implements View.OnClickListener {
    public final SelectedRelationProductListAdapter.RelationProductViewHolder holder;
    public final Product product;
    public SelectedRelationProductItemClickListener(SelectedRelationProductListAdapter.RelationProductViewHolder productViewHolder, Product product) {
        holder = productViewHolder;
        this.product = product;
    }

    /**
     * The adapter comes from getBindingAdapter at click time and is cast to
     * SelectedRelationProductListAdapter; RecyclerView returns null there once the holder is
     * unbound.
     */
    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SelectedRelationProductListAdapter$SelectedRelationProdcutViewHolder$1", "onClick");
        ((SelectedRelationProductListAdapter) holder.getBindingAdapter()).onItemClickListener.onItemClickClicked(product);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/SelectedRelationProductListAdapter$SelectedRelationProdcutViewHolder$1", "onClick");
    }
}
