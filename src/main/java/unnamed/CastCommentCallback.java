/*
 * Handles the result of posting a comment on the cast detail screen. Success means a 2xx response
 * with a non-null body whose code is "S". It makes the web page reload its comments and resets the
 * composer. A network failure or any other response shows the same error toast. Every path ends by
 * turning the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 댓글 작성
 * */
public class CastCommentCallback implements IResponseRetrofitCallBack {
    public final CastDetailActivity activity;

    public CastCommentCallback(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            // Calls the loaded page's own reloadComment JavaScript function, so the comments shown
            // inside the web view refresh.
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetComposer();
            activity.progressOFF();
        } else {
            activity.showToast(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
