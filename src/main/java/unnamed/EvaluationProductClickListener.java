/*
 * Passes a click on a product in EvaluationSearchFrontAdapter to the adapter's clickListener,
 * wrapped in matching startEvent/endEvent calls.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchFrontAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EvaluationProductClickListener implements View.OnClickListener
{
    public final Product product;
    public final EvaluationSearchFrontAdapter adapter;

    /**
     * The product is captured when the listener is created, so a click reports the product that
     * was bound at that time.
     */
    public EvaluationProductClickListener(EvaluationSearchFrontAdapter adapter, Product product)
    {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v)
    {
        // The same class-path and method strings open and close the event, and the pair must stay
        // matched.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchFrontAdapter$2", "onClick");
        // The adapter's clickListener must be set before any item can be clicked.
        adapter.clickListener.onItemClick(product);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/adapter/EvaluationSearchFrontAdapter$2", "onClick");
    }
}
