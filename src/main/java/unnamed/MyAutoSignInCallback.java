/*
 * Handles the reply to a sign-in request made from MyActivity. On code "S" (in any case) it stores
 * the returned login token and time stamp, tells the page through its JavaScript callback and
 * clears isTrackScreen. Any other outcome, whether another code, an empty or failed reply, an
 * exception or a failed call, posts the same retry message through postAction.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class MyAutoSignInCallback implements IResponseRetrofitCallBack<LogInV4, LogInV4> {

    public final MyActivity activity;

    public MyAutoSignInCallback(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LogInV4> call, Response<LogInV4> response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                LogInV4 responseData = response.body();

                if ("S".equalsIgnoreCase(responseData.getCode())) {
                    LogInV4_Data user = responseData.getUser();

                    final String loginToken = user.getLoginToken();
                    final String timeStamp = user.getTimeStamp();

                    final String apctToken = ((BaseCompatActivity) activity).preference.getData("apct_token");
                    // Each value is saved only when it is not null and differs from the stored
                    // one, so a null from the server keeps the old value. A null stored value
                    // would make equals throw, and the catch below turns that into the retry
                    // message.
                    final String tmstToken = ((BaseCompatActivity) activity).preference.getData("time_stamp");

                    // token save
                    if(!apctToken.equals(loginToken) && loginToken != null) {
                        ((BaseCompatActivity) activity).preference.saveData("apct_token", loginToken);
                    }

                    if(!tmstToken.equals(timeStamp) && timeStamp != null) {
                        ((BaseCompatActivity) activity).preference.saveData("time_stamp", timeStamp);
                    }

                    // The page's onSnsLogin callback runs only after both values have been stored.
                    activity.webView.loadUrl("javascript:bridge.callback.onSnsLogin()");
                    activity.isTrackScreen = false;
                } else {
                    activity.postAction("잠시 후 다시 시도해 주세요.");
                }
            } else {
                activity.postAction("잠시 후 다시 시도해 주세요.");
            }
        } catch (Exception e) {
            activity.postAction("잠시 후 다시 시도해 주세요.");
        }
    }

    @Override
    public void onFailure(Call<LogInV4> call, Throwable t) {
        activity.postAction("잠시 후 다시 시도해 주세요.");
    }
}
