/*
 * Handles the reply to a request that marks the shown product as scrapped. A success sets the
 * product detail's fav flag to "Y" and then redraws through setScrap. A failure stores the product
 * code in UserSession and opens the login popup.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ProductScrapAddCallback implements IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductScrapAddCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The code is stored before the popup is shown, so the session already holds it when login
        // starts.
        UserSession.getInstance().setLoginProductCode(ProductDetailActivity.getProductCode(activity));
        activity.showLoginPopup(activity, 10002);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        ProductDetailActivity.getProductDetail(activity).setFavYn("Y");
        activity.setScrap();
    }
}
