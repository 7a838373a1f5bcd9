/*
 * Handles the next page of the pouch product list. The body's "data" array is parsed into
 * PouchProduct objects with the activity's Gson. The page is appended to the activity's products
 * list and passed to the default fragment's loadMore. The progress indicator is turned off on
 * failure and at the end of each response.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.PouchProduct;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 내 파우치 목록 다음 페이지: 기본 목록에 이어 붙인다.
 */
public class DefaultLoadMoreCallback implements IResponseRetrofitCallBack {
    public final SearchPouchActivity activity;

    public DefaultLoadMoreCallback(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // A body whose text lacks a "data" array throws JSONException out of this method.
            JSONArray rawProducts = new JSONObject(response.body().toString()).getJSONArray("data");
            ArrayList<PouchProduct> page = new ArrayList<>();
            for (int loop = 0; loop < rawProducts.length(); loop++) {
                page.add(activity.gson.fromJson(rawProducts.get(loop).toString(), PouchProduct.class));
            }
            // The two null checks are separate, so the list and the fragment are updated
            // independently; an empty page still reaches loadMore.
            if (activity.products != null) {
                activity.products.addAll(page);
            }
            if (activity.defaultFragment != null) {
                activity.defaultFragment.loadMore(page);
            }
        }
        activity.progressOFF();
    }
}
