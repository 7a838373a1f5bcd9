package unnamed;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 평가 작성 화면에서 돌아온 뒤: 로그인 상태로 제품상세를 다시 불러옴
 */
public class ProductEvaluationWriteRunnable implements Runnable {
    public final ProductDetailActivity activity;

    public ProductEvaluationWriteRunnable(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProductDetailActivity.accessRequestProductDetail(activity);
    }
}
