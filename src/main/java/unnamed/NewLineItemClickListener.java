/*
 * Item click handler shared by the home screen's new line adapter and the full new line list
 * adapter; both interface methods open ProductDetailActivity with the product code as the
 * productCode extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNewLineAdapter;
import com.alvobex.colortailor.ui.activity.list.NewLineActivity;
import com.alvobex.colortailor.ui.activity.list.adapter.NewLineAdapter;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 신규 라인의 제품 클릭 -> 제품상세 (홈, 신규 라인 전체 목록 공용)
 */
public class NewLineItemClickListener implements MainNewLineAdapter.OnItemClickListener, NewLineAdapter.OnLineItemClickListener {
    /**
     * Typed as Activity so one field serves both hosts that the constructors accept.
     */
    public final Activity activity;

    public NewLineItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public NewLineItemClickListener(NewLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String productCode) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        activity.startActivity(intent);
    }

    /**
     * The brand name is ignored; only the product code reaches the detail screen.
     */
    @Override
    public void onItemClick(String productCode, String brandName) {
        onItemClick(productCode);
    }
}
