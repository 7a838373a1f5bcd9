/*
 * Network callback for the pouch search request: the progress display is turned off in both
 * outcomes, and a successful response with a body is handed on to the activity's handler.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPouchResponseCallback implements IResponseRetrofitCallBack {
    public final SearchPouchActivity activity;

    public SearchPouchResponseCallback(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("자동완성 onFailure");
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.progressOFF();
        // Unsuccessful or bodyless responses are dropped with no further action; otherwise a
        // ResponsePostRunnable holding this callback and the response is posted to the activity's
        // handler.
        if (response.isSuccessful() && response.body() != null) {
            SearchPouchActivity.getHandler(activity).post(new ResponsePostRunnable(this, response));
        }
    }
}
