/*
 * Handles a tap on a home product label. It sends an analytics event naming the product, then
 * opens ProductDetailActivity for that product's code. The whole handler is bracketed by
 * IMQAMpmAgent start and end calls under a fixed event key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductLabelClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final MainDataV4_MainLabel label;

    public ProductLabelClickListener(HomeActivity mainView, MainDataV4_MainLabel item) {
        this.activity = mainView;
        this.label = item;
    }
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$11", "onClick");
        // The event label joins brand name and product code with "+"; for example, brand "Brand"
        // with code "P01" gives "Brand+P01".
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_7), label.getProduct().getBrandName() + "+" + label.getProduct().getProductCode());

        // The intent is built from the application context held by BaseCompatActivity but is
        // started from the home activity.
        final Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), ProductDetailActivity.class);
        // The detail screen receives the product under the "productCode" extra key.
        intent.putExtra("productCode", label.getProduct().getProductCode());
        activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$11", "onClick");
    }
}
