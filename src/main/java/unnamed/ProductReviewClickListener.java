/*
 * Click handler for the review shown on a product detail page. A logged-in user triggers an
 * analytics event with the review article number and is taken to the reviewer's
 * OtherProfileActivity. A logged-out user triggers a different analytics event and sees the login
 * popup. The whole click is wrapped in IMQAMpmAgent start and end event markers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductReviewClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductReviewClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$12", "onClick");
        if (UserSession.getInstance().isLogin()) { //로그인 되어있음
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_7),
                    activity.getString(R.string.action_product_detail_1), ProductDetailActivity.getReviewArticleNo(activity));
            // The intent is built from the application context of the static
            // BaseCompatActivity.mContext but launched from this activity. It carries the review
            // author's user number under "intent_user_no".
            Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), OtherProfileActivity.class);
            intent.putExtra("intent_user_no", ProductDetailActivity.getProductDetail(activity).getReview().getUserNo());
            activity.startActivity(intent);
        } else { // 로그인 안되어 있음
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_8),
                    activity.getString(R.string.action_product_detail_2), ProductDetailActivity.getReviewArticleNo(activity));
            // The product code is saved in UserSession before the popup opens, and 10002 is passed
            // as the popup's code.
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
            activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$12", "onClick");
    }
}
