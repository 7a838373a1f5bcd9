/*
 * Handles the server reply to posting a comment on an evaluation detail screen. On success it
 * updates the comment count label, clears the input and reloads the comment list. Any other
 * outcome shows an error toast and hides the progress indicator.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class CommentRegistCallback implements IResponseRetrofitCallBack {

    public final BeautyTalkEvaluationDetailActivity activity;

    public CommentRegistCallback(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            CommentResult result = (CommentResult) response.body();
            // Only code "S" counts as success; a successful HTTP reply carrying any other code
            // falls through to the error toast below.
            if ("S".equals(result.getCode())) {
                activity.setCountLabelText(result.getCommentCount(), activity.tvCommentCount);
                activity.resetCommentInput();
                activity.requestCommentList();
                // The progress indicator is not turned off on this success path.
                return;
            }
        }
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }
}
