/*
 * Click handler on the product detail screen that sends an event for the review and opens its
 * evaluation detail screen. The event label joins the review's brand name and product code with
 * "+". The same review article number is sent as the event value and as the intent extra, and all
 * three values are read through ProductDetailActivity's static getters.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductDetailTalkClickListener implements View.OnClickListener {
	
	public final ProductDetailActivity productDetailActivity;
	
	public ProductDetailTalkClickListener(ProductDetailActivity productDetailActivity) {
		this.productDetailActivity = productDetailActivity;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$16", "onClick");
		GlobalApplication.getmGaUtils().sendEventName(productDetailActivity.getString(R.string.category_product_detail_10),
				ProductDetailActivity.getReviewBrandName(productDetailActivity) + "+"
						+ ProductDetailActivity.getReviewProductCode(productDetailActivity),
				ProductDetailActivity.getReviewArticleNo(productDetailActivity));
		// The intent is built with the shared BaseCompatActivity.mContext but started from
		// productDetailActivity, so the new screen opens in this activity's task without extra
		// flags.
		Intent intent = new Intent(BaseCompatActivity.mContext, BeautyTalkEvaluationDetailActivity.class);
		intent.putExtra("intent_talk_detail_article_no", ProductDetailActivity.getReviewArticleNo(productDetailActivity));
		productDetailActivity.startActivity(intent);
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$16", "onClick");
	}
	
}
