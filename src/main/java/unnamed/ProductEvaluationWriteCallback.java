/*
 * Turns off the activity's progress indicator on every outcome, and opens the evaluation writer
 * only when the check call reports HTTP success.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.product.ProductDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 평가 가능 상품 확인 결과 -> 평가 작성 화면
 */
public class ProductEvaluationWriteCallback implements IResponseRetrofitCallBack {
    public final ProductDetailActivity activity;

    public ProductEvaluationWriteCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure only hides the progress indicator, so the user stays on the product screen
        // with no further message.
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.progressOFF();
        if (response.isSuccessful()) {
            activity.productEvaluationWrite();
        }
    }
}
