/*
 * Callback for a comment report request: a successful response with a body shows the app-wide
 * alert with the reported title and description on the activity's context.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Comment reported: tells the user the report was received.
 */
public class FreeTalkDetailCommentReportCallback implements IResponseRetrofitCallBack {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentReportCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // Unlike the delete callback, the result code in the body is not checked, so any non-null
        // body counts as a received report.
        if (response.isSuccessful() && response.body() != null) {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.post_reported_title), activity.getString(R.string.post_reported_desc));
        }
    }
}
