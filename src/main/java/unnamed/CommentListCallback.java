/*
 * Retrofit callback that loads a comment list into the detail activity's adapter. Whatever the
 * outcome, it turns off the progress indicator.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.CommentListV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class CommentListCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity activity;

    public CommentListCallback(final BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An error response or an empty body leaves the adapter unchanged.
        if (response.isSuccessful() && response.body() != null) {
            CommentListV4Object result = (CommentListV4Object) response.body();
            if (this.activity.commentsAdapter != null) {
                // Passes the stored "user_no" preference alongside the comments so the adapter can
                // compare each entry with the current user.
                this.activity.commentsAdapter.swap(result.getData(), ((BaseCompatActivity) this.activity).preference.getData("user_no"));
            }
        }
        // Runs on success and on error responses alike, so the indicator never stays on.
        this.activity.progressOFF();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.progressOFF();
    }
}
