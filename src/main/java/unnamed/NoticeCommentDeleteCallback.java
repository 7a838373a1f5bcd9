/*
 * Retrofit callback for a comment request made from NoticeDetailActivity. A reply counts as
 * success only when it is HTTP-successful, has a body and carries the code "S". Then the page's
 * reloadComment JavaScript runs and the activity's comment state is reset. Any other reply, and
 * any transport failure, shows the desc_error_6 toast instead.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeCommentDeleteCallback implements IResponseRetrofitCallBack<CommentResult, CommentResult> {

    public final NoticeDetailActivity activity;

    public NoticeCommentDeleteCallback(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CommentResult> call, Throwable t) {
        activity.showToast(activity.getString(R.string.desc_error_6));
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call<CommentResult> call, Response<CommentResult> response) throws JSONException {
        if (response.isSuccessful() && response.body() != null && "S".equals(response.body().getCode())) {
            activity.webView.loadUrl("javascript:reloadComment()");
            activity.resetCommentState();
            // progressOFF is called on the success branch, the error branch and in onFailure, so
            // the progress indicator is closed whatever the outcome.
            activity.progressOFF();
        } else {
            activity.showToast(activity.getString(R.string.desc_error_6));
            activity.progressOFF();
        }
    }
}
