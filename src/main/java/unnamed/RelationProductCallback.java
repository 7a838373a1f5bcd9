/*
 * Handles the result of a relation product search. Failures and responses both hide the loading
 * dialog, restore the search keyword, reattach the text watcher and clear the adapter's loading
 * flag. Any response, successful or not, also hides the front and autocomplete lists and shows the
 * searched list. Products are appended only when the response succeeds and returns data. The
 * selected items group is shown only when at least one item is selected.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.ProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class RelationProductCallback implements IResponseRetrofitCallBack {
    public final RelationProductActivity activity;
    public RelationProductCallback(RelationProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        RelationProductActivity.hideLoadingDialog(activity);
        // The keyword is put back before the watcher is added, so if the watcher was detached this
        // restore does not trigger it.
        RelationProductActivity.getSearchEditText(activity).setText(RelationProductActivity.getSearchKeyword(activity));
        RelationProductActivity.getSearchEditText(activity).addTextChangedListener(RelationProductActivity.getSearchTextWatcher(activity));
        RelationProductActivity.getSearchedAdapter(activity).setLoading(false);

    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {

        RelationProductActivity.hideLoadingDialog(activity);
        RelationProductActivity.getSearchEditText(activity).setText(RelationProductActivity.getSearchKeyword(activity));
        RelationProductActivity.getSearchEditText(activity).addTextChangedListener(RelationProductActivity.getSearchTextWatcher(activity));

        if (response.isSuccessful() && response.body() != null) {
            ProductObject product = (ProductObject) response.body();

            // A null or empty data list leaves the adapter unchanged, but the searched list is
            // still switched to below.
            if(product.getData() != null && product.getData().size()>0){
                RelationProductActivity.getSearchedAdapter(activity).addSearchProDuctVoList(product.getData());
                RelationProductActivity.getSearchedAdapter(activity).notifyDataSetChanged();
            }
        }
        // These visibility changes run for every response, including unsuccessful ones, but not in
        // onFailure.
        RelationProductActivity.getProductFrontList(activity).setVisibility(View.GONE);
        RelationProductActivity.getAutoCompleteList(activity).setVisibility(View.GONE);
        RelationProductActivity.getSearchedList(activity).setVisibility(View.VISIBLE);
        if(RelationProductActivity.getSelectedItems(activity)!= null && RelationProductActivity.getSelectedItems(activity).size()>0){
            RelationProductActivity.getSelectedListGroup(activity).setVisibility(View.VISIBLE);
        }

        // onFailure clears the flag too, so no finished request leaves the adapter marked as
        // loading.
        RelationProductActivity.getSearchedAdapter(activity).setLoading(false);
    }
}
