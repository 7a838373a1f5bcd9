/*
 * Handles the result of a comment request from the event detail screen. On success the page's
 * script reloads the comments and the comment entry is reset; any other outcome shows an error
 * toast. The progress indicator is turned off on every path.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class CommentCallback implements IResponseRetrofitCallBack {
    public final EventDetailActivity activity;
    public CommentCallback(EventDetailActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.showToast(this.activity.getString(R.string.desc_error_6));
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Success needs all three conditions: an HTTP success status, a body, and a result code of
        // exactly "S". A missing body or any other code falls through to the error toast.
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            this.activity.webView.loadUrl("javascript:reloadComment()");
            this.activity.resetComment();
            this.activity.progressOFF();
            return;
        }
        this.activity.showToast(this.activity.getString(R.string.desc_error_6));
        this.activity.progressOFF();
    }
}
