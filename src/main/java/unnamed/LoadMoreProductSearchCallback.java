/*
 * Handles the reply to a product search made from EvaluationSearchProductActivity and appends any
 * returned products to the searched-product adapter. Both outcomes first dismiss the loading
 * indicator, put the search keyword back into the search field and attach the activity's text
 * watcher. Both then end by clearing the adapter's loading state.
 */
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
public class LoadMoreProductSearchCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity activity;

    public LoadMoreProductSearchCallback(EvaluationSearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.dismissLoading();

        activity.searchText.setText(activity.searchKeyword);
        activity.searchText.addTextChangedListener(activity.textWatcher);

        if (response.isSuccessful()) {
            if (response.body() != null) {
                ProductObject productObject = (ProductObject) response.body();

                // A missing or empty data list adds nothing, but the result list is still switched
                // into view below.
                if (productObject.getData() != null && productObject.getData().size() > 0) {
                    activity.searchedProductAdapter.addSearchProDuctVoList(productObject.getData());
                    activity.searchedProductAdapter.notifyDataSetChanged();
                }
            }
        }
        // After any reply, even an unsuccessful one, only the searched list stays visible, and the
        // brand/product list and the autocomplete list are hidden.
        activity.brandAndProductList.setVisibility(View.GONE);
        activity.autoCompleteList.setVisibility(View.GONE);
        activity.searchedList.setVisibility(View.VISIBLE);

        activity.searchedProductAdapter.setLoading(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.dismissLoading();

        activity.searchText.setText(activity.searchKeyword);
        activity.searchText.addTextChangedListener(activity.textWatcher);

        // On failure the visibility of the three lists is left as it was.
        activity.searchedProductAdapter.setLoading(false);
    }
}
