/*
 * Opens the detail of a product tapped in the suggestion list. It first sends an event whose
 * labels pair brand and product code for both the tapped product and the product currently shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 브랜드에서 다른 제품 보기 -> 제품상세 전환 Listener
 */
public class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    public final ProductDetailActivity activity;
    public final SuggestProductAdapter brandAdapter;

    public SuggestItemClickListener(ProductDetailActivity activity, SuggestProductAdapter brandAdapter) {
        this.activity = activity;
        this.brandAdapter = brandAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the adapter's current list, so it must match the list the view was
        // built from.
        ItemV4_Product product = this.brandAdapter.getBrandItem(position);
        // Labels are built as brand name, "+", product code, for example "BrandA+P100".
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_product_detail_17), product.getBrandName() + "+" + product.getProductCode(), ProductDetailActivity.getProductDetail(this.activity).getBrandName() + "+" + ProductDetailActivity.getProductCode(this.activity));
        // The turn_1 string is passed along with the tapped product's code.
        ProductDetailActivity.accessStartProductDetail(this.activity, product.getProductCode(), this.activity.getString(R.string.turn_1));
    }
}
