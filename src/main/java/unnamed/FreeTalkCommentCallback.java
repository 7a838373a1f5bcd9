/*
 * Handles the server's reply to a comment submission on the free-talk detail screen. If the result
 * code is "S", it reloads the comment list; any other reply or a failed call only turns the
 * progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 댓글 등록
 * */
public class FreeTalkCommentCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public FreeTalkCommentCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Three conditions must all hold: a successful HTTP status, a non-null body and the result
        // code "S". progressOFF is not called on this path.
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            activity.requestCommentList();
        } else {
            activity.progressOFF();
        }
    }
}
