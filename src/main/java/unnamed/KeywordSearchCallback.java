/*
 * Fills the activity's keyword adapter with the autocomplete terms from a successful response,
 * along with the keyword the request was made for. An unsuccessful response, a null body or a
 * network failure leaves the current list untouched.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.module.network.gson.KeywordV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.EvaluationSearchProductActivity;
import java.util.ArrayList;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 자동완성 검색어를 받아 목록에 보여준다.
 */
public class KeywordSearchCallback implements IResponseRetrofitCallBack {
    public final EvaluationSearchProductActivity activity;
    /**
     * Captured when the request is made, so the adapter gets the query these results belong to,
     * even if the user has typed more since.
     */
    public final String keyword;

    public KeywordSearchCallback(EvaluationSearchProductActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The data list is copied into a new ArrayList before it goes to the adapter.
            activity.keywordAdapter.setKeywordList(new ArrayList<KeywordItem>(((KeywordV4Object) response.body()).getData()), keyword);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
