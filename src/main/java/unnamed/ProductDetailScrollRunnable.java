/*
 * Scrolls the activity's scroll view to position (0, 0) when run, which resets both the horizontal
 * and the vertical offset.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 첫 표시 때 화면 맨 위로 스크롤
 */
public class ProductDetailScrollRunnable implements Runnable {
    public final ProductDetailActivity activity;

    public ProductDetailScrollRunnable(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.getScrollView(activity).scrollTo(0, 0);
    }
}
