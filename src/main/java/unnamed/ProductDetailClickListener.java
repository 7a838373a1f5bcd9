/*
 * Opens the product detail screen for the reviewed product. It sends an analytics event, then
 * starts a new ProductDetailActivity carrying that product code, all between start and end events
 * of the performance agent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductDetailClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$15", "onClick");
        // The second value joins brand name and product code with a plus sign, so brand "A" and
        // code "123" give "A+123". The third value is the review's article number.
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_product_detail_9), ProductDetailActivity.getReviewBrandName(this.activity) + "+" + ProductDetailActivity.getReviewProductCode(this.activity), ProductDetailActivity.getReviewArticleNo(this.activity));
        Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), ProductDetailActivity.class);
        intent.putExtra("productCode", ProductDetailActivity.getReviewProductCode(this.activity));
        this.activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$15", "onClick");
    }
}
