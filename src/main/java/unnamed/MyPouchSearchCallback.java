/*
 * Callback for the pouch list request on SearchPouchActivity: a successful response with a body is
 * posted to the activity's handler as a PouchSearchRunnable, and any other outcome just hides the
 * progress indicator.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.SearchPouchActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 내 파우치 목록 응답: PouchSearchRunnable 이 화면에 반영한다.
 */
public class MyPouchSearchCallback implements IResponseRetrofitCallBack {
    public final SearchPouchActivity activity;

    public MyPouchSearchCallback(SearchPouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The progress indicator is not turned off on this path; the posted task gets this
            // callback and the response.
            activity.handler.post(new PouchSearchRunnable(this, response));
        } else {
            activity.progressOFF();
        }
    }
}
