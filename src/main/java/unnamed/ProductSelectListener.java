/*
 * Forwards a product chosen in the evaluation search result list adapter to the search activity's
 * selectProduct, passing the Product item through unchanged.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchedProductListAdapter;

public class ProductSelectListener implements EvaluationSearchedProductListAdapter.ItemSelectedListener {
    public final EvaluationSearchProductActivity activity;

    public ProductSelectListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Product item) {
        activity.selectProduct(item);
    }
}
