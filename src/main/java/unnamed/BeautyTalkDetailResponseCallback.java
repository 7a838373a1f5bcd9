/*
 * Handles a CommentResult reply for the beauty talk evaluation detail screen. A reply counts as
 * success only when the HTTP call succeeded, the body is non-null and its code is "S". On success
 * it updates the comment count label, requests the comment list again and resets the comment
 * input. Every other outcome, including a network failure, shows the same error toast and turns
 * the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkDetailResponseCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity detailActivity;


    public BeautyTalkDetailResponseCallback(BeautyTalkEvaluationDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.detailActivity.showToast(this.detailActivity.getString(R.string.desc_error_6));
      this.detailActivity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CommentResult commentResult = (CommentResult) response.body();
                if ("S".equals(commentResult.getCode())) {
                    this.detailActivity.setCountLabelText(commentResult.getCommentCount(), this.detailActivity.tvCommentCount);
                    this.detailActivity.requestCommentList();
                    this.detailActivity.resetCommentInput();
                    // The return keeps the success path away from the error toast below, and
                    // progress is not turned off here.
                    return;
                }
            }
        }
        // Reached for HTTP errors, a missing body and any code other than "S", including null.
        this.detailActivity.showToast(this.detailActivity.getString(R.string.desc_error_6));
        this.detailActivity.progressOFF();
    }
}
