/*
 * Applies the result of a product search to the search screen. Both callbacks first dismiss
 * loading, put the stored keyword back in the text field and attach the text watcher. A successful
 * reply with data fills the searched-product adapter and sets paging to page 1, while an empty
 * result switches the list to the empty adapter. After any response the brand and autocomplete
 * lists are hidden and the results list shown, and the adapter's loading flag is cleared.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class EvaluationSearchProductCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity searchProductActivity;

    public EvaluationSearchProductCallback(EvaluationSearchProductActivity searchProductActivity) {

        this.searchProductActivity = searchProductActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        //refill ui
        this.searchProductActivity.dismissLoading();
        // The keyword is restored before the watcher is added, so this setText does not reach the
        // watcher being added.
        this.searchProductActivity.searchText.setText(this.searchProductActivity.searchKeyword);
        this.searchProductActivity.searchText.addTextChangedListener(this.searchProductActivity.textWatcher);

        // On failure the visible lists keep their state, and only the loading flag is cleared.
        this.searchProductActivity.searchedProductAdapter.setLoading(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        //refill ui
        this.searchProductActivity.dismissLoading();
        this.searchProductActivity.searchText.setText(this.searchProductActivity.searchKeyword);
        this.searchProductActivity.searchText.addTextChangedListener(this.searchProductActivity.textWatcher);

        if (response.isSuccessful()) {
            if (response.body() != null) {
                ProductObject summaryResponse = (ProductObject) response.body();
                if (summaryResponse.getData() != null && summaryResponse.getData().size() > 0) {
                    // An empty or null total-page string gives 0, and "3" gives 3. A non-numeric
                    // string makes parseInt throw NumberFormatException.
                    int maxPageNo = TextUtils.isEmpty(summaryResponse.getPage().getTotalPage()) ? 0 : Integer.parseInt(summaryResponse.getPage().getTotalPage());
                    this.searchProductActivity.searchedProductAdapter.setTotalPage(maxPageNo);
                    this.searchProductActivity.searchedProductAdapter.setPageNo(1);

                    this.searchProductActivity.searchedProductAdapter.setSearchProDuctVoList(summaryResponse.getData());
                    this.searchProductActivity.searchedList.setAdapter(this.searchProductActivity.searchedProductAdapter);
                } else {
                    // An empty result is marked with zero total pages and page 0, against page 1
                    // when data arrived.
                    this.searchProductActivity.searchedProductAdapter.setTotalPage(0);
                    this.searchProductActivity.searchedProductAdapter.setPageNo(0);
                    this.searchProductActivity.searchedList.setAdapter(this.searchProductActivity.emptyAdapter);
                }
            }
        }
        // These visibility changes also run when the reply was unsuccessful or had no body. In
        // that case the results list is shown with whatever adapter it already has.
        this.searchProductActivity.brandAndProductList.setVisibility(View.GONE);
        this.searchProductActivity.autoCompleteList.setVisibility(View.GONE);
        this.searchProductActivity.searchedList.setVisibility(View.VISIBLE);

        this.searchProductActivity.searchedProductAdapter.setLoading(false);
    }
}
