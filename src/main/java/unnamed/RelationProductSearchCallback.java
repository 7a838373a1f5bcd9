/*
 * Handles the response to the first page of a relation-product search. Success and failure both
 * close the loading dialog, put the searched keyword back in the field and reattach the text
 * watcher. A response also picks the adapter for the result list, switches the screen from the
 * front and autocomplete lists to that list, and clears the adapter's loading flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 관련 상품 검색 결과(첫 페이지)
 */
public class RelationProductSearchCallback implements IResponseRetrofitCallBack {
    public final RelationProductActivity activity;

    public RelationProductSearchCallback(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the list views stay as they were; only the dialog, the field and the loading
        // flag are restored.
        activity.dismissLoadingDialog();
        activity.searchEditText.setText(activity.searchKeyword);
        activity.searchEditText.addTextChangedListener(activity.searchTextWatcher);
        activity.searchedAdapter.setLoading(false);
    }

    /**
     * 첫 페이지 결과 : 결과가 있으면 검색 목록, 없으면 브랜드(빈 결과) 목록을 보여준다.
     */
    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.dismissLoadingDialog();
        // The keyword is written before the watcher is added, so restoring it does not reach
        // searchTextWatcher as typed input.
        activity.searchEditText.setText(activity.searchKeyword);
        activity.searchEditText.addTextChangedListener(activity.searchTextWatcher);

        if (response.isSuccessful() && response.body() != null) {
            ProductObject result = (ProductObject) response.body();
            if (result.getData() != null && result.getData().size() > 0) {
                // totalPage arrives as a string. An empty value counts as 0 pages, and "5" becomes
                // 5 for later paging.
                int maxPageNo = TextUtils.isEmpty(result.getPage().getTotalPage()) ? 0 : Integer.parseInt(result.getPage().getTotalPage());
                activity.searchedAdapter.setTotalPage(maxPageNo);
                activity.searchedAdapter.setPageNo(1);
                activity.searchedAdapter.setSearchProDuctVoList(result.getData());
                activity.searchedList.setAdapter(activity.searchedAdapter);
            } else {
                activity.searchedAdapter.setTotalPage(0);
                activity.searchedAdapter.setPageNo(0);
                // With no results, both page counters go to 0 and the list gets emptyAdapter
                // instead of searchedAdapter.
                activity.searchedList.setAdapter(activity.emptyAdapter);
            }
        }
        // These visibility changes run even when the response failed or had no body; in that case
        // the list keeps its previous adapter.
        activity.productFrontList.setVisibility(View.GONE);
        activity.autoCompleteList.setVisibility(View.GONE);
        activity.searchedList.setVisibility(View.VISIBLE);
        if (activity.selectedItems != null && activity.selectedItems.size() > 0) {
            // The selected-items group is only ever shown here, never hidden, so with no
            // selections it keeps whatever visibility it already had.
            activity.selectedListGroup.setVisibility(View.VISIBLE);
        }
        activity.searchedAdapter.setLoading(false);
    }
}
