/*
 * Handles the server reply after a comment is posted on the notice detail screen. On success code
 * "S" it tells the page's script to reload comments and resets the activity's comment state. Any
 * other outcome shows an error toast. Every path turns the progress indicator off.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeCommentCallback implements IResponseRetrofitCallBack {
    public final NoticeDetailActivity activity;

    public NoticeCommentCallback(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // A failed HTTP status, an empty body or a code other than "S" all fall through to the
        // same error toast below.
        if (response.isSuccessful() && response.body() != null) {
            CommentResult result = (CommentResult) response.body();

            if ("S".equals(result.getCode())) {
                // This runs the page's JavaScript function reloadComment inside the web view, so
                // the list is refreshed by the page rather than by native code.
                activity.webView.loadUrl("javascript:reloadComment()");
                activity.resetCommentState();
                activity.progressOFF();
                // The return skips the error toast that follows.
                return;
            }
        }
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }
}
