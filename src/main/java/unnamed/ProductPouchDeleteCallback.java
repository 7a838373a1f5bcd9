/*
 * On a successful reply, reports status "N" for the product, clears the product's pouch flag and
 * refreshes the pouch icon, in that order.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 파우치 삭제 결과: 상태 "N" 을 알리고 아이콘 갱신. 실패는 로그인 팝업(10002)
 */
public class ProductPouchDeleteCallback implements IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductPouchDeleteCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // HTTP error replies return here, so the pouch flag and icon still show the product as in
        // the pouch.
        if (!response.isSuccessful()) {
            return;
        }
        ProductDetailActivity.accessSendPouchStatus(activity, ProductDetailActivity.getProductDetail(activity).getProductCode(), "N");
        ProductDetailActivity.getProductDetail(activity).setMyPouchYn("N");
        activity.setPouch();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure stores the product code in the session and then opens the login popup.
        UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
        activity.showLoginPopup(activity, 10002);
    }
}
