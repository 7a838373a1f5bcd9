/*
 * Callback for a comment request on the free talk detail screen. A successful HTTP response with a
 * body is read as a CommentResult; code "S" refreshes the comment count text from getCommentCount,
 * then resets and hides the input. Any other code, an HTTP error, an empty body or a transport
 * failure all post the same desc_error_6 message and turn the progress indicator off.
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
 * 코멘트 요청 응답 콜백.
 * 성공시 코멘트 수를 갱신하고, 실패시 오류를 표시한다.
 */
public class CommentModifyCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public CommentModifyCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            CommentResult data = (CommentResult) response.body();

            // Comparing against "S" first means a null code falls into the error branch instead of
            // throwing.
            if ("S".equals(data.getCode())) {
                activity.setCountText(data.getCommentCount(), activity.commentCountText);
                activity.resetCommentInput();
                activity.hideCommentInput();
            } else {
                activity.postMessage(activity.getString(R.string.desc_error_6));
                activity.progressOFF();
            }
        } else {
            activity.postMessage(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.postMessage(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }
}
