/*
 * Handles the result of posting a comment on the evaluation detail screen. A response whose body
 * code is "S" starts a reload of the comment list. A network failure or any other response only
 * turns the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 댓글 작성 인터페이스
 * */
public class BeautyTalkCommentCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkCommentCallback(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            // On success, progressOFF is not called here, so turning the indicator off is left to
            // whatever follows requestCommentList.
            activity.requestCommentList();
        } else {
            activity.progressOFF();
        }
    }
}
