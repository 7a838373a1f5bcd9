/*
 * Reacts to a tap on a product in the hot lip list by logging an analytics event and opening that
 * product's detail screen.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipKindAdapter;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipKindFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class HotLipProductClickListener implements HotLipKindAdapter.OnProductItemClickListener {
    public final HotLipKindFragment fragment;

    public HotLipProductClickListener(HotLipKindFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onProductItemClick(int position, ItemV4_Product product) {
        // The event label joins the brand name and the product code with a plus sign, so brand X
        // with code 100 gives "X+100".
        GlobalApplication.getmGaUtils().sendEventName(this.fragment.getString(R.string.category_home_15), product.getBrandName() + "+" + product.getProductCode(), this.fragment.getString(R.string.home_hotlip_type));
        Intent i = new Intent(HotLipKindFragment.accessContext(this.fragment), ProductDetailActivity.class);
        // Only the product code is passed; the detail screen receives nothing else about the
        // tapped item.
        i.putExtra("productCode", product.getProductCode());
        this.fragment.startActivity(i);
    }
}
