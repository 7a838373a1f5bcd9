/*
 * Opens the product detail screen when a product in the weekly hot lip list is tapped. It first
 * sends an analytics event that carries the product's brand and code.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipPersonalColorAdapter;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class WeeklyHotLipItemClickListener implements WeeklyHotLipPersonalColorAdapter.ProductItemClickListener {
    public final WeeklyHotLipPersonalColorFragment fragment;

    public WeeklyHotLipItemClickListener(WeeklyHotLipPersonalColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductItemClick(int position, ItemV4_Product item_product) {
        // The action is the brand and code joined by "+". For example, brand "Brand" with code
        // "P100" gives "Brand+P100".
        GlobalApplication.getmGaUtils().sendEventName(
                fragment.getString(R.string.category_home_15),
                item_product.getBrandName() + "+" + item_product.getProductCode(),
                fragment.getString(R.string.home_hotlip_personalcolor));

        // The Intent is built from the fragment's context, read through
        // WeeklyHotLipPersonalColorFragment.getFragmentContext.
        Intent GoProduct = new Intent(WeeklyHotLipPersonalColorFragment.getFragmentContext(fragment), ProductDetailActivity.class);
        // The detail screen receives the product under the "productCode" extra.
        GoProduct.putExtra("productCode", item_product.getProductCode());
        fragment.startActivity(GoProduct);
    }
}
