/*
 * Handles the product detail request for ProductDetailActivity, and both callbacks dismiss the
 * loading indicator. A failure also releases the click lock. A response that is unsuccessful or
 * has no body closes the screen. Otherwise the detail is stored on the activity and passed with
 * turnType to turnInteractionEvent, and the lock is released.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ProductDetailV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDetailCallback implements IResponseRetrofitCallBack {

    public final ProductDetailActivity activity;

    public ProductDetailCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ProductDetailActivity.setClickLocked(activity, false);
        ProductDetailActivity.accessDismissLoading(activity);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        ProductDetailActivity.accessDismissLoading(activity);
        try {
            if (!response.isSuccessful() || response.body() == null) {
                activity.finish();
            } else {
                // assignProductDetail takes the body, and its return value is stored through
                // accessSetProductDetail; getProductDetail below reads that stored value back, so
                // this step must come first.
                ProductDetailActivity.accessSetProductDetail(
                        activity,
                        ProductDetailActivity.assignProductDetail(activity, (ProductDetailV4Object) response.body())
                );

                activity.turnInteractionEvent(
                        ProductDetailActivity.getProductDetail(activity),
                        activity.turnType
                );

                ProductDetailActivity.setClickLocked(activity, false);
            }
        } catch (Exception e) {
            // Any exception while storing or handling the detail releases the click lock and is
            // logged instead of propagating.
            ProductDetailActivity.setClickLocked(activity, false);
            NetworkLog.e(e.toString());
        }
    }
}
