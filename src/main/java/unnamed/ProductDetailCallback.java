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
        ProductDetailActivity.dismissLoadingFor(activity);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        ProductDetailActivity.dismissLoadingFor(activity);
        try {
            if (!response.isSuccessful() || response.body() == null) {
                activity.finish();
            } else {
                ProductDetailActivity.setProductDetail(
                        activity,
                        (ProductDetailV4Object) response.body()
                );

                ProductDetailActivity.showEvaluationChoice(
                        activity,
                        ProductDetailActivity.getProductDetail(activity)
                );

                ProductDetailActivity.setClickLocked(activity, false);
            }
        } catch (Exception e) {
            ProductDetailActivity.setClickLocked(activity, false);
            NetworkLog.e(e.toString());
        }
    }
}
