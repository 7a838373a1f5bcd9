/*
 * Retrofit callback for the BpLoginActivity sign-in request. Each response is wrapped in a
 * LoginResponseTask and posted to the activity's handler, so no response handling runs inside this
 * callback. Failures are only logged and leave the screen as it was.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 뷰티포인트 로그인 응답 콜백. 응답 처리는 LoginResponseTask 가 화면의 핸들러에서 한다.
 */
public class LoginHost implements IResponseRetrofitCallBack {
    public final BpLoginActivity activity;

    public LoginHost(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("@@@", "로그인 실패!!!!");
        NetworkLog.e("@@@", t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        BpLoginActivity.getHandler(activity).post(new LoginResponseTask(this, response));
    }
}
