/*
 * Handles a tap on a same-line product in the product detail screen. It logs an analytics event
 * labelled with the current product's brand name and code joined by "+". It then opens the detail
 * screen for the tapped product.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final ProductDetailActivity activity;

    public ProductItemClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_3),
                ProductDetailActivity.getProductDetail(activity).getBrandName() + "+" + ProductDetailActivity.getProductCode(activity));
        // position indexes the same-line product list directly, so the list view's rows must
        // follow that list's order.
        ProductDetailActivity.accessStartProductDetail(activity, ProductDetailActivity.getSameLineProducts(activity).get(position).getProductCode(), activity.getString(R.string.turn_2));
    }
}
