/*
 * Handles the response to writing or deleting a cast comment. Success tells the page script to
 * reload its comments and resets the composer. Any other reply or a failure shows an error toast.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Comment written or deleted: the web page reloads its comments and the input is reset.
 */
public class CastCommentRegistCallback implements IResponseRetrofitCallBack {
    public final CastDetailActivity activity;

    public CastCommentRegistCallback(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Progress is turned off on every path in this class, so the spinner does not stay up
        // after either a reply or a failure.
        activity.progressOFF();
        activity.showToast(activity.getString(R.string.desc_error_6));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Success needs an HTTP success, a body and the result code "S". Any other code goes to
        // the error branch with the same toast as a network failure.
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            CommentResult result = (CommentResult) response.body();
            // Calls the page's own reloadComment function inside the web view instead of reloading
            // the whole cast page.
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetComposer();
            activity.progressOFF();
        } else {
            activity.progressOFF();
            activity.showToast(activity.getString(R.string.desc_error_6));
        }
    }
}
