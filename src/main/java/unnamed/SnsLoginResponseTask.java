/*
 * Handles the sign-up response for the join screen, which it reaches through the callback's
 * listener. A successful body with code "S" sends two analytics events, sets RESULT_OK with result
 * "100" and finishes the activity. Any other code, or the code and message parsed from an error
 * body, goes to handleErrorCode. Read and JSON parse failures are only printed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;
import com.alvobex.colortailor.vo.ResultData;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Response;

public class SnsLoginResponseTask implements Runnable {
    public final SnsLoginCallback callback;
    @SuppressWarnings("rawtypes")
    public final Response response;

    public SnsLoginResponseTask(SnsLoginCallback snsLoginCallback, @SuppressWarnings("rawtypes") Response response) {
        callback = snsLoginCallback;
        this.response = response;
    }

    @SuppressWarnings({ "unchecked" })
    @Override public void run() {
        try {
            // A successful response with a null body has no error body either, so in that case
            // nothing happens.
            if (response.isSuccessful() && response.body() != null) {
                LogInV4 logInV4 = (LogInV4) response.body();
                // Only the code "S" counts as success; getCode() must not be null, or equals
                // throws.
                if (!logInV4.getCode().equals("S")) {
                    callback.listener.activity.handleErrorCode(logInV4.getCode(), logInV4.getMessage());
                    return;
                }

                GlobalApplication.getmGaUtils().sendEventName(callback.listener.activity.getString(R.string.category_login_07));
                // The second event carries the birth year entered on the join screen as its label.
                GlobalApplication.getmGaUtils().sendEventName(callback.listener.activity.getString(R.string.category_login_08), callback.listener.activity.birthYearEdit.getText().toString());

                Intent intent = new Intent();
                intent.putExtra("result", "100");
                callback.listener.activity.setResult(Activity.RESULT_OK, intent);
                callback.listener.activity.finish();
            }
            else if (response.errorBody() != null) {
                // An OkHttp response body can be read only once, so its string is read a single
                // time and then parsed.
                String errorMsg = response.errorBody().string();
                ResultData resultData = ResponseJsonParser.parseJSON(errorMsg);

                callback.listener.activity.handleErrorCode(resultData.getCode(), resultData.getMessage());
            }
        } catch(JSONException | IOException e) {
            e.printStackTrace();
        }
    }
}
