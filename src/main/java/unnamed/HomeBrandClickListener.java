/*
 * Handles a tap on a weekly brand item on the home screen: it logs an analytics event and then
 * opens the product detail screen for that item's product code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.MainWeeklyBrandAdapter;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class HomeBrandClickListener implements MainWeeklyBrandAdapter.OnItemClickListener {
    public final HomeActivity activity;

    public HomeBrandClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String brandName, String productCode, View view) {
        // The event label joins brand and code with a plus, so brand "Abc" and code "P1" give
        // "Abc+P1".
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_home_31), brandName + "+" + productCode);
        // The intent uses the application context of the shared static context, but it is started
        // from this activity.
        Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", productCode);
        this.activity.startActivity(intent);
    }
}
