/*
 * Opens the product detail menu popup by delegating the click to the activity's menu dialog
 * routine; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 제품상세 더보기(메뉴) 버튼 -> 메뉴 팝업
 */
public class ProductMoreClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductMoreClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProductDetailActivity.accessShowMenuDialog(activity);
    }
}
