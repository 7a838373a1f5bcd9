/*
 * Handles the splash screen's main-data request. A successful response is serialised to JSON and
 * saved under "main_data". It is then split into the session's home sections: banners, artist
 * colour, weekly tags, products and reviews, project banner, brands, casts, events, notices and
 * labels. Afterwards the activity is told to request weekly lips. An unsuccessful status or any
 * exception while processing opens ErrorActivity. A network failure posts a NetworkAlertRunnable
 * to the activity's handler instead.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.module.network.gson.MainDataV4Object;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;
import com.alvobex.colortailor.ui.activity.error.ErrorActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SplashMainDataCallback implements IResponseRetrofitCallBack {


    public final SplashActivity activity;

    public SplashMainDataCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The alert runs through the activity's handler rather than directly inside this callback.
        SplashActivity.getHandler(activity).post(new NetworkAlertRunnable(this));
        // String.valueOf turns a null message into "null" instead of failing.
        NetworkLog.e(String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {


        try {
            if (response.isSuccessful()) {

                MainDataV4Object mainData = (MainDataV4Object) response.body();

                // The raw response is saved before the session is filled, so the stored copy
                // matches what was received.
                String json = SplashActivity.getGson(activity).toJson(mainData);

                SplashActivity.getPreferences(activity).saveData("main_data", json);

                NetworkLog.d(":::", "Home 메인 V4 데이터 수신 --------------------!!!!");
                UserSession.getInstance().setHomeTopBanners(mainData.getMainBanners());
                UserSession.getInstance().setArtistColor(mainData.getArtistColor());
                UserSession.getInstance().setWeeklyHotLipTags(mainData.getWeeklyLipsCategories());
                UserSession.getInstance().setWeeklyNewProduct(mainData.getWeeklyHotProduct());
                UserSession.getInstance().setWeeklyReview(mainData.getWeeklyReviews());
                UserSession.getInstance().setProjectBanner(mainData.getProjectBanner());

                UserSession.getInstance().setBrands(mainData.getSuggestBrands());
                UserSession.getInstance().setCast(mainData.getCasts());
                UserSession.getInstance().setEvents(mainData.getEvents());
                UserSession.getInstance().setNotices(mainData.getNotices());
                UserSession.getInstance().setMainLabel(mainData.getMainLabels());

                // The next request starts only after every session field is set.
                SplashActivity.requestWeeklyLipsFor(activity);

            } else {
                // Non-2xx status: the error screen opens and the HTTP code is logged.
                Intent errorIntent = new Intent(activity, ErrorActivity.class);
                activity.startActivity(errorIntent);

                NetworkLog.e("메인 불러오기 실패 Code : " + response.code());
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
            Intent errorIntent = new Intent(activity, ErrorActivity.class);
            activity.startActivity(errorIntent);
        }

    }
}
