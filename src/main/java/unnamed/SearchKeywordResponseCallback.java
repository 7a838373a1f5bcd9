/*
 * Fills the keyword suggestion list on the search screen from a keyword response. It copies the
 * returned data into a new list, switches between the list and a no-result layout depending on
 * whether the list is empty, and hands the list and the query keyword to the adapter.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.KeywordV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.search.SearchingActivity;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchKeywordResponseCallback implements IResponseRetrofitCallBack {
    public final SearchingActivity activity;
    /**
     * The query that produced this response, passed to the adapter with the results.
     */
    public final String keyword;

    public SearchKeywordResponseCallback(SearchingActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful response or a null body changes nothing on screen.
        if (response.isSuccessful() && response.body() != null) {
            try {
                KeywordV4Object object = (KeywordV4Object) response.body();
                // Null data is treated as an empty list. For example, a body whose data is null
                // shows the no-result layout.
                ArrayList keywordList = object.getData() != null
                        ? new ArrayList<>(object.getData()) : new ArrayList<>();

                // An empty list shows noResultLayout and hides keywordList, and any other size
                // does the reverse.
                if (keywordList.size() == 0) {
                    activity.keywordList.setVisibility(View.GONE);
                    activity.noResultLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.keywordList.setVisibility(View.VISIBLE);
                    activity.noResultLayout.setVisibility(View.GONE);
                }

                // Runs for an empty list too, so the adapter is always updated with the current
                // keyword.
                activity.keywordAdapter.setKeywordList(keywordList, keyword);
            } catch (JsonSyntaxException | IllegalStateException e) {
                NetworkLog.e(e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
