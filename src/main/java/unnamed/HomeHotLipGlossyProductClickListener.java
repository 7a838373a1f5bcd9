/*
 * Handles a tap on a home hot-lip glossy product. It records an analytics event and opens the
 * product detail screen with that product's code.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipGlossyAdapter;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipGlossyFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 홈 핫립 제형별 상품 클릭 -> 제품 상세
 */
public class HomeHotLipGlossyProductClickListener implements HotLipGlossyAdapter.OnItemClickListener {
    public final HotLipGlossyFragment fragment;

    public HomeHotLipGlossyProductClickListener(HotLipGlossyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductItemClick(int position, ItemV4_Product product) {
        // The label joins brand and code with "+", for example "B" and "77" give "B+77". The
        // action string is the shape one, which tells these taps apart from other hot-lip tabs.
        GlobalApplication.getmGaUtils().sendEventName(fragment.getString(R.string.category_home_15), product.getBrandName() + "+" + product.getProductCode(), fragment.getString(R.string.home_hotlip_shape));
        // The context comes from the fragment's static accessor, while the start goes through the
        // fragment.
        Intent i = new Intent(HotLipGlossyFragment.accessContext(fragment), ProductDetailActivity.class);
        i.putExtra("productCode", product.getProductCode());
        fragment.startActivity(i);
    }
}
