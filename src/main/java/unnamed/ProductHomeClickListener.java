/*
 * Returns to the home screen from product detail and then finishes this activity, so it is not
 * left behind home.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 제품상세 홈 버튼: 홈으로 돌아가고 이 화면은 닫음
 */
public class ProductHomeClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductHomeClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing home instance, so that home is reused
        // rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
