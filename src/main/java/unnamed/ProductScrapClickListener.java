/*
 * On a click, a logged-in user sends a scrap register or delete request for the review article,
 * and WishToggleCallback handles the reply. A guest instead has the product code stored in
 * UserSession and sees the login popup.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 리뷰 스크랩 토글: 회원이면 스크랩 등록/해제, 비회원이면 로그인 팝업
 */
public class ProductScrapClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductScrapClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLogin()) {
            // The scrap image's selected state is taken as the current state: selected sends
            // "callTalkScrapDel", and not selected sends "callTalkScrapReg".
            String connectCommand = ProductDetailActivity.getScrapImage(activity).isSelected() ? "callTalkScrapDel" : "callTalkScrapReg";
            NetworkHelper.getInstance().connect(connectCommand, new WishToggleCallback(this), "review", ProductDetailActivity.getReviewArticleNo(activity));
        } else {
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
            // The popup gets BaseCompatActivity.mContext as its context, not this activity.
            activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
    }
}
