/*
 * Handles a tap on a similar item on the product detail screen: it logs which item was chosen from
 * which product, then opens the detail for the chosen product.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class SimilarItemClickListener implements AdapterView.OnItemClickListener {
    public final ProductDetailActivity activity;
    public final SimilarItemAdapter    adapter;

    public SimilarItemClickListener(ProductDetailActivity activity, SimilarItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemV4_Product similarItem = this.adapter.getSimilarItem(position);
        // Both labels are brand+code pairs, such as "Abc+P2" for the tapped item and "Abc+P1" for
        // the product being shown.
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_product_detail_16), similarItem.getBrandName() + "+" + similarItem.getProductCode(), ProductDetailActivity.getProductDetail(this.activity).getBrandName() + "+" + ProductDetailActivity.getProductCode(this.activity));
        // The third argument is the localized turn_1 string.
        ProductDetailActivity.accessStartProductDetail(this.activity, similarItem.getProductCode(), this.activity.getString(R.string.turn_1));
    }
}
