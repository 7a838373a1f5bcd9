/*
 * Runnable that calls ProductDetailActivity.accessStartEvaluation on the held activity, so the
 * call can be posted and run later.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class ProductDetailRefreshRunnable implements Runnable {
    public final ProductDetailActivity parent;

    public ProductDetailRefreshRunnable(ProductDetailActivity parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ProductDetailActivity.accessStartEvaluation(parent);
    }
}
