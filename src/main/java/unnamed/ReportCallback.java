/*
 * Confirms a post report by showing an alert with a reported title and description once the
 * request returns a successful response with a body. Failures and other responses give the user no
 * feedback.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ReportCallback implements IResponseRetrofitCallBack {
    public final BeautyTalkEvaluationDetailActivity activity;

    public ReportCallback(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            // The alert is built with the activity's stored mContext, and its text comes from
            // string resources via the activity.
            GlobalApplication.getInstance().showAlert(this.activity.mContext, this.activity.getString(R.string.post_reported_title), this.activity.getString(R.string.post_reported_desc));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
