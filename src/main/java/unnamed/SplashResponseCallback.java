/*
 * Handles the splash screen's startup request. A successful response with code "S" either signs in
 * automatically with the stored access token and expiry or, without a token, clears user data and
 * finishes the splash. Any other code shows the server's message and finishes the splash. A
 * network failure also finishes the splash.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SplashResponseCallback implements IResponseRetrofitCallBack {
    public final SplashActivity activity;

    public SplashResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful response or an empty body matches neither branch, so no activity method
        // is called.
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 result = (ResponseDataV4) response.body();

            if (result.getCode().equals("S")) {
                String expDt = SplashActivity.getPreferences(this.activity).getData("time_stamp");
                String aceesstoken = SplashActivity.getPreferences(this.activity).getData("apct_token");

                // An empty or null stored token counts as signed out; expDt is passed through as
                // read and may itself be empty.
                if (!TextUtils.isEmpty(aceesstoken)) {
                    SplashActivity.autoSignInFor(this.activity, aceesstoken, expDt, false);
                } else {
                    SplashActivity.clearUserDataFor(this.activity);
                    SplashActivity.onSplashCompleteFor(this.activity);
                }
            } else {
                // The server's message is shown as a short toast before the splash continues.
                Toast.makeText(SplashActivity.getContext(activity), result.getMessage().toString(), Toast.LENGTH_SHORT).show();

                SplashActivity.onSplashCompleteFor(this.activity);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The failure's cause is not inspected; startup always continues.
        SplashActivity.onSplashCompleteFor(this.activity);
    }
}
