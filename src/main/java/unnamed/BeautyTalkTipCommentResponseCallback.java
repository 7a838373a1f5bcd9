/*
 * Fills the comment list on the tip detail screen from a comment-list response. It swaps the new
 * data into the activity's adapter and always turns the progress indicator off afterwards.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.CommentListV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkTipCommentResponseCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipCommentResponseCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The cast assumes the call was made for CommentListV4Object.
            CommentListV4Object object = (CommentListV4Object) response.body();
            // The adapter may not exist yet, and in that case the data is dropped without an
            // error.
            if (BeautyTalkTipDetailActivity.getCommentsAdapter(activity) != null) {
                // Passes the current user_no from preferences along with the list, so the adapter
                // receives the viewer's identity together with the comments.
                BeautyTalkTipDetailActivity.getCommentsAdapter(activity).swap(object.getData(),
                        activity.preference.getData("user_no"));
            }
        }
        // Runs whether or not the response was successful, so the progress indicator cannot stay
        // on after any response.
        activity.progressOFF();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure only hides the progress indicator and does not signal an error to the
        // user.
        activity.progressOFF();

    }
}
