/*
 * Callback for a follow request: on a successful response with a body, it sets the activity's
 * isFollow flag to true and refreshes the follow button.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * After a follow request the user is shown as followed.
 */
public class FollowInsertResponseCallback implements IResponseRetrofitCallBack {
    public final OtherProfileActivity activity;

    public FollowInsertResponseCallback(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // A non-2xx response or an empty body changes nothing.
        if (response.isSuccessful() && response.body() != null) {
            activity.isFollow = true;
            activity.updateFollowButton();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
