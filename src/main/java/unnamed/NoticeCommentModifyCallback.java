/*
 * Retrofit callback for a comment request made from NoticeDetailActivity. A reply whose code is
 * "S" reloads the page's comments through the reloadComment JavaScript and resets the comment
 * state. Every other outcome shows the desc_error_6 toast.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentResult;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeCommentModifyCallback implements IResponseRetrofitCallBack {
  public final NoticeDetailActivity activity;

  public NoticeCommentModifyCallback(NoticeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, Throwable throwable) {
    activity.showToast(activity.getString(R.string.desc_error_6));
    activity.progressOFF();
  }

  @Override
  public void onResponse(Call call, Response response) throws JSONException {
    if (response.isSuccessful()) {
      if (response.body() != null) {
        // The success path is reached only when all three nested checks pass, and it returns
        // early. Any other case falls through to the error toast below.
        if ("S".equals(((CommentResult) response.body()).getCode())) {
          activity.webView.loadUrl("javascript:reloadComment()");
          activity.resetCommentState();
          activity.progressOFF();
          return;
        }
      }
    }
    activity.showToast(activity.getString(R.string.desc_error_6));
    activity.progressOFF();
  }
}
