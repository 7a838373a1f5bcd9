/*
 * Toggles the like on a product's beauty tip when the like image is clicked. For a logged-in user
 * the image's selected state picks the delete or register command, an analytics event is logged
 * and the request is sent with a callback built from this listener. Otherwise an analytics event
 * is logged, the product code is stored in the session and the login popup is shown. The whole
 * click sits inside a monitoring start/end pair.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductDetailLikeClickListener implements View.OnClickListener {

    public final ProductDetailActivity activity;

    public ProductDetailLikeClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$20", "onClick");
        String connectCommand;
        if (UserSession.getInstance().isLogin()) {

            // The image's selected state stands for the current like: selected sends the delete
            // command, unselected the register command. This listener does not change that state
            // itself.
            if (ProductDetailActivity.getBeautyLikeImage(this.activity).isSelected()) { // 좋아요 취소시
                //GA 추가
                String ga = this.activity.getString(R.string.category_product_detail_22);
                String ga1 = this.activity.getString(R.string.action_product_detail_16);
                GlobalApplication.getmGaUtils().sendEventName(ga,ga1,ProductDetailActivity.getBeautyTipArticleNo(this.activity));
                connectCommand = "callTalkLikeDel";
            }
            else { // 좋아요 클릭시
                //GA 추가
                String ga = this.activity.getString(R.string.category_product_detail_21);
                String ga1 = this.activity.getString(R.string.action_product_detail_8);
                GlobalApplication.getmGaUtils().sendEventName(ga,ga1,ProductDetailActivity.getBeautyTipArticleNo(this.activity));
                connectCommand = "callTalkLikeReg";
            }

            // Both commands send type "review" with the beauty tip article number, the same number
            // the analytics events carry.
            NetworkHelper.getInstance().connect(connectCommand,
                    new ProductDetailLikeCallback(this),
                    "review",
                    ProductDetailActivity.getBeautyTipArticleNo(this.activity));

        } else {
            //GA 추가
            String ga = this.activity.getString(R.string.category_product_detail_8);
            // The logged-out path reuses the register path's action string, paired with its own
            // category.
            String ga1 = this.activity.getString(R.string.action_product_detail_8);
            GlobalApplication.getmGaUtils().sendEventName(ga,ga1,ProductDetailActivity.getBeautyTipArticleNo(this.activity));
            // The product code is saved in the user session first, and no like request is sent
            // while logged out.
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(this.activity));

            // 로그인페이지 호출
            this.activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/product/ProductDetailActivity$20", "onClick");
    }
}
