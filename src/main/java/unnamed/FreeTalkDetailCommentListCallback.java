/*
 * Callback for the free-talk comment list request. A successful response with a body hands its
 * data and the stored user_no to the comment adapter's swap. Progress is turned off on success, on
 * an error response and on failure.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.CommentListV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Free-talk comments: the list replaces the adapter's data.
 */
public class FreeTalkDetailCommentListCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentListCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            CommentListV4Object result = (CommentListV4Object) response.body();
            // When the adapter is null the swap is skipped, but progressOFF below still runs.
            if (activity.commentAdapter != null) {
                activity.commentAdapter.swap(result.getData(), activity.preference.getData("user_no"));
            }
        }
        activity.progressOFF();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the adapter keeps its old data.
        activity.progressOFF();
    }
}
