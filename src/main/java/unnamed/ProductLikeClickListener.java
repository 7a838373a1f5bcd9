/*
 * Toggles a like on the review shown in the product detail screen. For a logged-in user it picks
 * the delete or register request from the like image's selected state, sends an analytics event
 * for that choice and calls the network helper with the review article number, handing the reply
 * to TalkLikeCallback. A logged-out user instead gets an analytics event, the product code is
 * stored in the session and the login popup opens.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductLikeClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public ProductLikeClickListener(ProductDetailActivity productDetailActivity) {
        activity = productDetailActivity;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$14", "onClick");
        if (UserSession.getInstance().isLogin()) {
            String type = null;
            // A selected like image is treated as already liked, so this click sends
            // callTalkLikeDel; an unselected one sends callTalkLikeReg. The image state itself is
            // not changed here.
            if (ProductDetailActivity.getLikeImage(activity).isSelected()) {
                // The event label is brand name and product code joined by "+", with the article
                // number as the value.
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_14), ProductDetailActivity.getReviewBrandName(activity) + "+" + ProductDetailActivity.getReviewProductCode(activity), ProductDetailActivity.getReviewArticleNo(activity));
                type = "callTalkLikeDel";
            }
            else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_13), ProductDetailActivity.getReviewBrandName(activity) + "+" + ProductDetailActivity.getReviewProductCode(activity), ProductDetailActivity.getReviewArticleNo(activity));
                type = "callTalkLikeReg";
            }

            NetworkHelper.getInstance().connect(type, new TalkLikeCallback(this), "review", ProductDetailActivity.getReviewArticleNo(activity));
        }
        else {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_product_detail_8), activity.getString(R.string.action_product_detail_4), ProductDetailActivity.getReviewArticleNo(activity));
            // The product code is stored in the session before the login popup opens with request
            // code 10002.
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
            activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$14", "onClick");
    }
}
