/*
 * Handles the weekly-brand request during the splash screen. A response is kept in UserSession,
 * cached as JSON in preferences under "weekly_brand", and then lets the splash activity complete;
 * a failure shows the network error dialog.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.WeeklyBrandV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class WeeklyBrandCallback implements IResponseRetrofitCallBack {
  public final SplashActivity owner;

  public WeeklyBrandCallback(SplashActivity activity) {
    this.owner = activity;
  }


  @Override
  public void onFailure(Call call, Throwable throwable) {
    // The dialog is posted to the splash activity's handler instead of being shown from inside the
    // callback.
    SplashActivity.getHandler(this.owner).post(new NetworkErrorDialog(this));
  }


  @Override
  public void onResponse(Call call, Response response) throws JSONException {
    WeeklyBrandV4Object weeklyBrands = (WeeklyBrandV4Object)response.body();
    // The session and the cache are both written before onSplashCompleteFor runs.
    UserSession.getInstance().setWeeklyBrands(weeklyBrands);
    String json = SplashActivity.getGson(this.owner).toJson(weeklyBrands);
    SplashActivity.getPreferences(this.owner).saveData("weekly_brand", json);
    SplashActivity.onSplashCompleteFor(this.owner);
  }

}
