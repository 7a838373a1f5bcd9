package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 같은 라인 목록을 접은 뒤 그 영역의 맨 위로 스크롤
 */
public class ProductSameColorScrollRunnable implements Runnable {
    public final ProductDetailActivity activity;

    public ProductSameColorScrollRunnable(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.getScrollView(activity).smoothScrollTo(0, ProductDetailActivity.getLikeLipsLayout(activity).getTop());
    }
}
