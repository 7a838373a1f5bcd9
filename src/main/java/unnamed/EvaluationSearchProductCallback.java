package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Restores the search box and fills the product list after a search request.
 */
public class EvaluationSearchProductCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity searchProductActivity;

    public EvaluationSearchProductCallback(EvaluationSearchProductActivity searchProductActivity) {

        this.searchProductActivity = searchProductActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        //refill ui
        EvaluationSearchProductActivity.onSearchFinished(this.searchProductActivity);
        // Text is restored before the watcher is attached, so the watcher added here does not see
        // the restored text.
        EvaluationSearchProductActivity.getSearchEditText(this.searchProductActivity).setText(EvaluationSearchProductActivity.getSearchKeyword(this.searchProductActivity));
        EvaluationSearchProductActivity.getSearchEditText(this.searchProductActivity).addTextChangedListener(EvaluationSearchProductActivity.getSearchTextWatcher(this.searchProductActivity));

        // A failure keeps the adapter and view visibility as they were; only the loading flag is
        // cleared.
        EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setLoading(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        //refill ui
        EvaluationSearchProductActivity.onSearchFinished(this.searchProductActivity);
        EvaluationSearchProductActivity.getSearchEditText(this.searchProductActivity).setText(EvaluationSearchProductActivity.getSearchKeyword(this.searchProductActivity));
        EvaluationSearchProductActivity.getSearchEditText(this.searchProductActivity).addTextChangedListener(EvaluationSearchProductActivity.getSearchTextWatcher(this.searchProductActivity));

        if (response.isSuccessful()) {
            if (response.body() != null) {
                ProductObject summaryResponse = (ProductObject) response.body();
                if (summaryResponse.getData() != null && summaryResponse.getData().size() > 0) {
                    // An empty total gives 0; other text goes to parseInt, so a non-number throws.
                    // Example: "3" gives total 3, starting at page 1.
                    int maxPageNo = TextUtils.isEmpty(summaryResponse.getPage().getTotalPage()) ? 0 : Integer.parseInt(summaryResponse.getPage().getTotalPage());
                    EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setTotalPage(maxPageNo);
                    EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setPageNo(1);

                    EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setSearchProDuctVoList(summaryResponse.getData());
                    EvaluationSearchProductActivity.getProductRecyclerView(this.searchProductActivity).setAdapter(EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity));
                } else {
                    // No results: total and page are reset to 0, and the empty adapter replaces
                    // the list.
                    EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setTotalPage(0);
                    EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setPageNo(0);
                    EvaluationSearchProductActivity.getProductRecyclerView(this.searchProductActivity).setAdapter(EvaluationSearchProductActivity.getEmptyAdapter(this.searchProductActivity));
                }
            }
        }
        // Runs even for an HTTP error or an empty body, which leave the adapter as it was.
        EvaluationSearchProductActivity.getGuideView(this.searchProductActivity).setVisibility(View.GONE);
        EvaluationSearchProductActivity.getProgressView(this.searchProductActivity).setVisibility(View.GONE);
        EvaluationSearchProductActivity.getProductRecyclerView(this.searchProductActivity).setVisibility(View.VISIBLE);

        // Cleared last, after the list is visible again.
        EvaluationSearchProductActivity.getProductAdapter(this.searchProductActivity).setLoading(false);
    }
}
