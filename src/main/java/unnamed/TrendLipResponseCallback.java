/*
 * Callback for the trend lip request: refreshing stops and the global progress is turned off
 * whatever the outcome. Failures and unsuccessful or empty responses open the error screen, and a
 * good body is bound to the activity.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.TrendLipObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class TrendLipResponseCallback implements IResponseRetrofitCallBack {
    public final TrendLipActivity activity;

    public TrendLipResponseCallback(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.stopRefreshing();
        GlobalApplication.getInstance().progressOFF();
        activity.openErrorScreen();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.stopRefreshing();
        // A successful status with a null body is treated as an error too.
        if (!response.isSuccessful() || response.body() == null) {
            GlobalApplication.getInstance().progressOFF();
            activity.openErrorScreen();
            return;
        }
        GlobalApplication.getInstance().progressOFF();
        // The body is cast to TrendLipObject; a body of any other type would throw
        // ClassCastException here.
        TrendLipObject trendLipObject = (TrendLipObject) response.body();
        activity.bindTrendLip(trendLipObject);
    }
}
