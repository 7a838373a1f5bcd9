/*
 * Callback for a comment delete request on the free-talk detail screen. On a successful response
 * whose CommentResult code is "S", it shows the returned comment count and requests the comment
 * list again. Progress stays on in that branch. Any other outcome turns progress off and posts an
 * error message.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Comment deleted: the count and the list are refreshed.
 */
public class FreeTalkDetailCommentDeleteCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentDeleteCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
        activity.postMessage(activity.getString(R.string.desc_error_6));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Putting the constant first in the code check keeps a null code from throwing; a null
        // code is treated as a failure.
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            CommentResult result = (CommentResult) response.body();
            activity.setCountText(result.getCommentCount(), activity.commentCountText);
            // The list is fetched again after the count is updated, so the removed comment
            // disappears from the adapter.
            activity.requestCommentList();
        } else {
            activity.progressOFF();
            activity.postMessage(activity.getString(R.string.desc_error_6));
        }
    }
}
