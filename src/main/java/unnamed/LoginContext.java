/*
 * Retrofit callback for the email login request that keeps the activity and the entered password
 * as a char array. A response is wrapped in an EmailLoginResponseRunnable and posted on the
 * activity's handler, so it is processed on that handler's looper. A failure is only logged.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 이메일 로그인 응답 콜백. 입력한 비밀번호(char[])를 응답 처리까지 들고 간다.
 */
public class LoginContext implements IResponseRetrofitCallBack {
    public final LoginActivity activity;
    public final char[] password;

    public LoginContext(LoginActivity activity, char[] password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("@@@", "로그인 실패!!!!");
        NetworkLog.e("@@@", t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.handler.post(new EmailLoginResponseRunnable(this, response));
    }
}
