/*
 * Handles a tap on a weekly hot product on the home screen: logs an analytics event, then opens
 * ProductDetailActivity for that product's code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_WeeklyHotProduct;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeeklyProductClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final MainDataV4_WeeklyHotProduct product;

    public WeeklyProductClickListener(HomeActivity activity, MainDataV4_WeeklyHotProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // startEvent and endEvent bracket the whole handler with the same key, so the measured
        // span covers both the analytics call and the activity start.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$20", "onClick");
        // The action joins brand and code with "+", e.g. brand "B" and code "P01" give "B+P01".
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_18) , product.getBrandName() + "+" + product.getProductCode());
        // The intent is built from BaseCompatActivity.mContext's application context but launched
        // from the home activity.
        Intent it = new Intent(BaseCompatActivity.mContext.getApplicationContext(), ProductDetailActivity.class);
        // The opened product code comes from the product field.
        it.putExtra("productCode", product.getProductCode());
        activity.startActivity(it);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$20", "onClick");
    }
}
