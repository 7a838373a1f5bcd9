/*
 * Stores the new-lines data fetched during splash and then advances the splash to
 * requestWeeklyBrandFor. The data goes both into UserSession and into preferences as JSON under
 * "new_lines".
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.NewLinesV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SplashNewLinesResponseCallback implements IResponseRetrofitCallBack {
    public final SplashActivity activity;

    public SplashNewLinesResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // The alert task is posted to the activity's handler rather than run on the callback's
        // thread.
        SplashActivity.getHandler(this.activity).post(new NetworkAlertTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful status neither alerts nor continues the splash chain.
        if (response.isSuccessful()) {
            NewLinesV4Object newLines = (NewLinesV4Object)response.body();
            UserSession.getInstance().setNewLines(newLines);
            String newLinesJson = SplashActivity.getGson(this.activity).toJson(newLines);
            SplashActivity.getPreferences(this.activity).saveData("new_lines", newLinesJson);
            SplashActivity.requestWeeklyBrandFor(this.activity);
        }

    }
}
