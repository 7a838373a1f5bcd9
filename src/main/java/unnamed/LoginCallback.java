/*
 * Handles the login request's outcome. A failure is only logged, with a fixed tag and the error
 * message. A response of any kind is handed, wrapped in a runnable, to the activity's handler.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginCallback implements IResponseRetrofitCallBack {
    public final LoginActivity activity;
    public final String payload;

    public LoginCallback(LoginActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("@@@", "로그인 실패!!!!");
        NetworkLog.e("@@@", t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // The response is not inspected here; the posted runnable receives this callback and the
        // raw response and does the work.
        this.activity.handler.post(new LoginResponseRunnable(this, response));
    }
}
