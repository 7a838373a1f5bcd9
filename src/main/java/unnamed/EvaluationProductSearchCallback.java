/*
 * Handles the product search response for the evaluation search screen. A successful response with
 * a body replaces the front adapter's candidate list and redraws it. In every outcome the activity
 * then goes on to fetchBrandList.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class EvaluationProductSearchCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity activity;

    public EvaluationProductSearchCallback(final EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response != null && response.isSuccessful() && response.body() != null) {
                ProductObject result = (ProductObject) response.body();
                // 검색용 제품 목록으로 갱신
                this.activity.frontAdapter.setCandidatesProductList(result.getData());
                this.activity.frontAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Errors while reading or applying the body are only logged, so the brand fetch below
            // still runs.
            NetworkLog.e(e.toString());
        }
        this.activity.fetchBrandList();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed request skips the candidate update but still starts the brand fetch, which
        // keeps the two loads chained.
        this.activity.fetchBrandList();
    }
}
