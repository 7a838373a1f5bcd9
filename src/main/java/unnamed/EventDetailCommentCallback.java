/*
 * Handles the result of posting a comment on the event detail page. A 2xx response with a non-null
 * body and code "S" reloads the page's comments through JavaScript and resets the comment input. A
 * network failure or any other response shows an error toast. The progress indicator is turned off
 * on every path.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class EventDetailCommentCallback implements IResponseRetrofitCallBack {
    public final EventDetailSubActivity activity;

    public EventDetailCommentCallback(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.showToastMessage(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(((CommentResult) response.body()).getCode())) {
            // Runs the loaded page's reloadComment function inside the web view.
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetComment();
            activity.progressOFF();
        } else {
            activity.showToastMessage(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
