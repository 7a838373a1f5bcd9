/*
 * Retrofit response handler for a keyword lookup on the related-product screen. A successful
 * response with a body is cast to KeywordV4Object, and its data is copied into a new list. That
 * list is handed, together with the searched keyword, to the activity's keyword adapter.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.module.network.gson.KeywordV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.write.RelationProductActivity;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class RelationProductKeywordCallback implements IResponseRetrofitCallBack {
    public final RelationProductActivity activity;
    public final String keyword;

    public RelationProductKeywordCallback(RelationProductActivity activity, String keyword) {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {

        // An unsuccessful response or a null body leaves the keyword list unchanged.
        if(response.isSuccessful() && response.body() != null) {
            try {
                KeywordV4Object temp = (KeywordV4Object) response.body();
                final ArrayList<KeywordItem> keywordList = new ArrayList<>(temp.getData());
                RelationProductActivity.getKeywordAdapter(activity).setKeywordList(keywordList, keyword);

            } catch (JsonSyntaxException | IllegalStateException e) {
                // Gson syntax or state errors are logged, and the adapter keeps its previous list.
                NetworkLog.e(e.getMessage());
            }
        }
    }

    /**
     * Failures are ignored, with no log and no change to the list.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
