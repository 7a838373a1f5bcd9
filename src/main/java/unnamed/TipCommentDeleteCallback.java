/*
 * Handles the comment-delete response on the tip detail screen. On success it writes the returned
 * comment count into the count label and reloads the comment list. A transport failure, a non-2xx
 * status, an empty body or any code other than "S" turns progress off and shows an error toast.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Comment deleted: the count and the list are refreshed.
 */
public class TipCommentDeleteCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkTipDetailActivity activity;

    public TipCommentDeleteCallback(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
        activity.showToast(activity.getString(R.string.desc_error_6));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Success needs all three conditions: a 2xx status, a non-null body and a code of exactly
        // "S". The body is cast to CommentResult.
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            CommentResult result = (CommentResult) response.body();
            // Progress is not turned off on this path, unlike the failure paths.
            activity.setStringCountText(result.getCommentCount(), activity.tvCommentCount);
            activity.callBeautyTipCommentList();
        } else {
            activity.progressOFF();
            activity.showToast(activity.getString(R.string.desc_error_6));
        }
    }
}
