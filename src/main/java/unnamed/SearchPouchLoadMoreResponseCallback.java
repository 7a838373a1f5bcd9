/*
 * Receives the next page of pouch search results and appends it to the activity's result fragment.
 * It then turns the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.PouchProductObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 검색 결과 다음 페이지: 결과 목록에 이어 붙인다.
 */
public class SearchPouchLoadMoreResponseCallback implements IResponseRetrofitCallBack {
    public final SearchPouchActivity activity;

    public SearchPouchLoadMoreResponseCallback(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed call only closes the progress indicator; nothing is added to the list.
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // The page is appended only for a successful response with a body while the result
        // fragment exists. Otherwise it is dropped.
        if (response.isSuccessful() && response.body() != null && activity.searchFragment != null) {
            // The raw body is cast to PouchProductObject. A body of another type throws
            // ClassCastException before progressOFF is reached.
            PouchProductObject pouchProductObject = (PouchProductObject) response.body();
            if (pouchProductObject.getData() != null) {
                activity.searchFragment.loadMore(pouchProductObject.getData());
            }
        }
        // Runs on every path that does not throw, whether or not a page was appended.
        activity.progressOFF();
    }
}
