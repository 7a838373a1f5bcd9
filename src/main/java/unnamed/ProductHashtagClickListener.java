/*
 * Each instance carries one hash tag string, and a click passes it to the product detail
 * activity's hash tag search routine.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 리뷰/뷰티팁 해시태그 클릭 -> 해시태그 검색
 */
public class ProductHashtagClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final String hashTag;

    public ProductHashtagClickListener(ProductDetailActivity activity, String hashTag) {
        this.activity = activity;
        this.hashTag = hashTag;
    }

    @Override
    public void onClick(View v) {
        ProductDetailActivity.accessSearchHashTag(activity, hashTag);
    }
}
