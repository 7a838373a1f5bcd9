/*
 * Handles a product tap in the weekly hot-lip kind list: it logs an analytics event, then opens
 * ProductDetailActivity for that product.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipKindAdapter;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 종류별 위클리 핫립 제품 클릭 -> 제품상세
 */
public class KindItemClickListener implements WeeklyHotLipKindAdapter.KindProductClickListener {
    public final WeeklyHotLipKindFragment fragment;

    public KindItemClickListener(WeeklyHotLipKindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductItemClick(int position, ItemV4_Product product) {
        // The middle argument joins brand name and product code with "+", so brand "X" and code
        // "123" give "X+123"; the event is sent before the screen opens.
        GlobalApplication.getmGaUtils().sendEventName(
                fragment.getString(R.string.category_home_15),
                product.getBrandName() + "+" + product.getProductCode(),
                fragment.getString(R.string.home_hotlip_type));

        Intent intent = new Intent(fragment.getHostContext(), ProductDetailActivity.class);
        // ProductDetailActivity receives only the product code, under "productCode".
        intent.putExtra("productCode", product.getProductCode());
        fragment.startActivity(intent);
    }
}
