package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 평가 작성 전 로그인 후: 로그인 상태로 제품상세를 다시 불러옴
 */
public class ProductEvaluationLoginRunnable implements Runnable {
    public final ProductDetailActivity activity;

    public ProductEvaluationLoginRunnable(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.accessRequestProductDetail(activity);
    }
}
