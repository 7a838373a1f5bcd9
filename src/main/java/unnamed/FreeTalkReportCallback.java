/*
 * Retrofit callback for a report request on the free talk detail screen. A successful response
 * with a non-null body shows the post-reported alert through the application-wide showAlert, using
 * the activity's context and string resources.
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
 * FreeTalkDetailActivity — shows the "post reported" alert after a successful report.
 */
public class FreeTalkReportCallback implements IResponseRetrofitCallBack {

    public final FreeTalkDetailActivity activity;

    public FreeTalkReportCallback(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Failed requests are ignored, so the user gets no message when the report does not go
     * through.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body's content is never read; only its presence decides whether the alert
                // appears.
                GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.post_reported_title), activity.getString(R.string.post_reported_desc));
            }
        }
    }
}
