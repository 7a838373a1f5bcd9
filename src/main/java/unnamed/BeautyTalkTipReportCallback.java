/*
 * Handles the result of a report request sent from the tip detail screen. A successful response
 * with a body shows the reported-post alert through the application instance. Whatever the outcome
 * (success, error status or transport failure), the activity's selectedComment is cleared, so the
 * next menu action starts with no pending target.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BeautyTalkTipReportCallback implements IResponseRetrofitCallBack {

    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipReportCallback(BeautyTalkTipDetailActivity beautyTalkTipDetailActivity) {
        this.activity = beautyTalkTipDetailActivity;
    }


    @Override
    public void onFailure(Call call, Throwable throwable) {
        activity.selectedComment = (Object) null;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            GlobalApplication.getInstance().showAlert(this.activity.mContext, this.activity.getString(R.string.post_reported_title), activity.getString(R.string.post_reported_desc));
        }
        activity.selectedComment = (Object) null;
    }
}
