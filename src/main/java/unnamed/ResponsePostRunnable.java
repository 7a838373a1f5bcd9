/*
 * Builds a new ReviewKeywordAdapter from a keyword response and the activity's current query, then
 * hands it to the pouch fragment if one exists.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.KeywordItem;
import com.alvobex.colortailor.module.network.gson.KeywordV4Object;
import com.alvobex.colortailor.ui.activity.web.adapter.ReviewKeywordAdapter;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 자동완성 키워드 응답을 키워드 목록 화면에 반영한다.
 */
public class ResponsePostRunnable implements Runnable {
    public final SearchPouchResponseCallback callback;
    public final Response response;

    public ResponsePostRunnable(SearchPouchResponseCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The body is cast without checks, so this must only be run for a successful response
        // whose body is a KeywordV4Object.
        KeywordV4Object keywords = (KeywordV4Object) response.body();
        // The keyword data is copied into a new list, so the adapter does not share the response's
        // list.
        ReviewKeywordAdapter adapter = new ReviewKeywordAdapter(callback.activity, new ArrayList<KeywordItem>(keywords.getData()), callback.activity.query);
        if (callback.activity.myPouchFragment != null) {
            // With no fragment, the adapter is built and then dropped.
            callback.activity.myPouchFragment.setKeywordAdapter(adapter);
        }
    }
}
