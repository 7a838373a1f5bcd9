/*
 * Handles a tap on a product in the home hot-lip personal colour list by logging an analytics
 * event and then opening the product detail screen for that product. The fragment supplies both
 * the string resources and the context for the launch.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipPersonalColorAdapter;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipPersonalColorFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class HomeHotLipPersonalColorProductClickListener implements HotLipPersonalColorAdapter.PersonalColorItemClickListener {
    public final HotLipPersonalColorFragment fragment;
    public HomeHotLipPersonalColorProductClickListener(HotLipPersonalColorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onProductItemClick(int pos, ItemV4_Product product) {
        // The event label joins the brand name and the product code with "+", so brand "A" and
        // code "123" give "A+123". The position argument is not used.
        GlobalApplication.getmGaUtils().sendEventName(
                fragment.getString(R.string.category_home_15),
                product.getBrandName() + "+" + product.getProductCode(),
                fragment.getString(R.string.home_hotlip_personalcolor));
        Intent i = new Intent(HotLipPersonalColorFragment.accessContext(fragment), ProductDetailActivity.class);
        // Only the product code is passed to the detail screen, under the "productCode" key, and
        // the activity is started through the fragment.
        i.putExtra("productCode", product.getProductCode());
        fragment.startActivity(i);
    }
}
