/*
 * Handles a CommentResult reply for the free talk detail screen. Success needs a successful HTTP
 * call, a non-null body and the code "S". On success the comment count text is updated, the
 * comment list is requested again and the comment input is reset. Every other outcome, including a
 * network failure, posts the same error message and turns the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class FreeTalkDetailResponseCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity freeTalkActivity;

    public FreeTalkDetailResponseCallback(FreeTalkDetailActivity freeTalkActivity) {
        this.freeTalkActivity = freeTalkActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.freeTalkActivity.postMessage(this.freeTalkActivity.getString(R.string.desc_error_6));
        this.freeTalkActivity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CommentResult commentResult = (CommentResult) response.body();
                if ("S".equals(commentResult.getCode())) {
                    this.freeTalkActivity.setCountText(commentResult.getCommentCount(), this.freeTalkActivity.commentCountText);
                    this.freeTalkActivity.requestCommentList();
                    this.freeTalkActivity.resetCommentInput();
                    // The return keeps the success path away from the error message below, and
                    // progress is not turned off here.
                    return;
                }
            }
        }
        // Covers HTTP errors, a missing body and any code other than "S", including null.
        this.freeTalkActivity.postMessage(this.freeTalkActivity.getString(R.string.desc_error_6));
        this.freeTalkActivity.progressOFF();
    }
}
