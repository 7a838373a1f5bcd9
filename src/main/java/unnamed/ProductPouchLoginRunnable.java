package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 파우치/스크랩 전 로그인 후: 로그인 상태로 제품상세를 다시 불러옴
 */
public class ProductPouchLoginRunnable implements Runnable {
    public final ProductDetailActivity activity;

    public ProductPouchLoginRunnable(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.accessRequestProductDetail(activity);
    }
}
