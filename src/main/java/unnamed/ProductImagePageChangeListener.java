package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 제품 이미지 페이지 변경 (점 표시는 DotsIndicator 가 따라감)
 */
public class ProductImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ProductDetailActivity activity;

    public ProductImagePageChangeListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
