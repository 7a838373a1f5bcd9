/*
 * Handles a click on one searched product. The product is captured when the listener is created.
 * Each click passes it to the adapter's item selection listener, between a matching start and end
 * performance event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchedProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchedProductClickListener implements View.OnClickListener {
    public final EvaluationSearchedProductListAdapter adapter;
    /**
     * Fixed per listener, so a click reports this product even if the row later moves.
     */
    public final Product product;

    public SearchedProductClickListener(EvaluationSearchedProductListAdapter evaluationSearchedProductListAdapter, Product product) {
        this.adapter = evaluationSearchedProductListAdapter;
        this.product = product;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchedProductListAdapter$2", "onClick");
        // onItemClickListener is read at click time, not when the listener is created.
        this.adapter.onItemClickListener.onItemSelected(this.product);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchedProductListAdapter$2", "onClick");
    }
}
