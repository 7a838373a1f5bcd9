/*
 * Handles the server reply after a comment is posted on the tip detail screen. On success code "S"
 * it shows the comment count returned by the server, resets the input and reloads the comment
 * list. Any failure shows an error toast and turns progress off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TipDetailCommentCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public TipDetailCommentCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            CommentResult result = (CommentResult) response.body();

            // Unlike both failure branches, the success branch does not call progressOFF here.
            if ("S".equals(result.getCode())) {
                // The displayed count is taken from the server's result rather than incremented
                // locally, so it matches the server's total.
                activity.setStringCountText(result.getCommentCount(), activity.tvCommentCount);
                activity.initCommentInput();
                // The list is reloaded after the input is reset.
                activity.callBeautyTipCommentList();
            } else {
                activity.showToast(activity.getString(R.string.desc_error_6));
                activity.progressOFF();
            }
        } else {
            // This branch covers a non-success HTTP status or a null body.
            activity.showToast(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
