/*
 * Opens the beauty tip author's profile for logged-in users. Otherwise it stores the current
 * product code in the user session and shows the login popup with request code 10002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

/**
 * 뷰티팁 작성자 프로필 클릭 -> 회원이면 작성자 프로필, 비회원이면 로그인 팝업
 */
public class ProductBeautyProfileClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public ProductBeautyProfileClickListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(BaseCompatActivity.mContext.getApplicationContext(), OtherProfileActivity.class);
            // The author's user number is read from the product detail's beauty tip at click time.
            intent.putExtra("intent_user_no", ProductDetailActivity.getProductDetail(activity).getBeautyTip().getUserNo());
            activity.startActivity(intent);
        } else {
            // The product code is put into the session before the popup opens, so it is already
            // set when the login flow runs.
            UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
            activity.showLoginPopup(BaseCompatActivity.mContext, 10002);
        }
    }
}
