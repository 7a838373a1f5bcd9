package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * EvaluationSearchProductActivity 제품 검색 결과를 처리한다.
 */
public class EvaluationSearchProductCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity activity;

    public EvaluationSearchProductCallback(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        EvaluationSearchProductActivity.dismissLoading(activity);

        // The keyword is restored before the watcher is attached, so this setText does not reach
        // the watcher added on the next line.
        EvaluationSearchProductActivity.getSearchText(activity).setText(EvaluationSearchProductActivity.getSearchKeyword(activity));
        EvaluationSearchProductActivity.getSearchText(activity).addTextChangedListener(EvaluationSearchProductActivity.getTextWatcher(activity));

        if (response.isSuccessful()) {
            if (response.body() != null) {
                ProductObject productObject = (ProductObject) response.body();

                if (productObject.getData() != null && productObject.getData().size() > 0) {
                    // Results are appended to the adapter, not swapped in; an empty or null list
                    // adds nothing.
                    EvaluationSearchProductActivity.getSearchedProductAdapter(activity).addSearchProDuctVoList(productObject.getData());
                    EvaluationSearchProductActivity.getSearchedProductAdapter(activity).notifyDataSetChanged();
                }
            }
        }
        // The searched list is shown whether or not results came back. The failure path leaves the
        // visible lists as they were.
        EvaluationSearchProductActivity.getBrandAndProductList(activity).setVisibility(View.GONE);
        EvaluationSearchProductActivity.getAutoCompleteList(activity).setVisibility(View.GONE);
        EvaluationSearchProductActivity.getSearchedList(activity).setVisibility(View.VISIBLE);

        // The adapter's loading flag is cleared last, after the lists have been switched.
        EvaluationSearchProductActivity.getSearchedProductAdapter(activity).setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        EvaluationSearchProductActivity.dismissLoading(activity);

        // As in onResponse, the keyword is restored before the watcher is attached.
        EvaluationSearchProductActivity.getSearchText(activity).setText(EvaluationSearchProductActivity.getSearchKeyword(activity));
        EvaluationSearchProductActivity.getSearchText(activity).addTextChangedListener(EvaluationSearchProductActivity.getTextWatcher(activity));

        EvaluationSearchProductActivity.getSearchedProductAdapter(activity).setLoading(false);
    }
}
