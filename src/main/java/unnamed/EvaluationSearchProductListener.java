/*
 * Routes clicks from the evaluation search list to the activity. A brand click starts a product
 * search by that brand's name, and a product click selects that product. Which onItemClick
 * overload runs depends on whether the clicked entry is passed as a BrandItem or a Product.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.Product;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import com.alvobex.colortailor.ui.activity.talk.write.adapter.EvaluationSearchFrontAdapter;
import com.alvobex.colortailor.vo.BrandItem;

public class EvaluationSearchProductListener implements EvaluationSearchFrontAdapter.SearchItemClickListener {
    public final EvaluationSearchProductActivity activity;

    public EvaluationSearchProductListener(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BrandItem item) {
        activity.callProductSearch(item.getBrandName());
    }

    @Override
    public void onItemClick(Product product) {
        activity.selectProduct(product);
    }
}
