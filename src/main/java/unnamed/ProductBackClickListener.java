/*
 * Treats a click on the product detail back button exactly like the system back action by calling
 * the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 제품상세 뒤로 버튼
 */
public class ProductBackClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductBackClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
