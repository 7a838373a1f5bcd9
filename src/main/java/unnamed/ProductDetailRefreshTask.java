/*
 * Runnable that re-requests the product detail by calling the activity's static
 * accessRequestProductDetail with the held activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class ProductDetailRefreshTask implements Runnable {
    public final ProductDetailActivity activity;

    public ProductDetailRefreshTask(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.accessRequestProductDetail(activity);
    }
}
