package unnamed;

import com.alvobex.colortailor.module.network.gson.WeeklyHotLipV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The weekly hot lips go to the session and to preferences under "weekly_hot_lip" before the new
 * lines are asked for; an error status asks for them without.
 */
public class WeeklyLipsCallback implements IResponseRetrofitCallBack {
    public final SplashActivity activity;

    public WeeklyLipsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // NetworkHelper opens the error screen after this; the splash goes no further.
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        if (response.isSuccessful()) {
            WeeklyHotLipV4Object weeklyHotLip = (WeeklyHotLipV4Object) response.body();
            UserSession.getInstance().setWeeklyHotLip(weeklyHotLip);
            SplashActivity.getPreferences(this.activity).saveData("weekly_hot_lip", SplashActivity.getGson(this.activity).toJson(weeklyHotLip));
        }
        SplashActivity.requestNewLinesFor(this.activity);
    }
}
