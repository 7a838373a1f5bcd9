/*
 * Receives the SNS login reply. A failure only logs a fixed message and the throwable's message.
 * Every reply, successful or not, is posted as a task to the listener's activity handler, so it is
 * handled on that handler's thread.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SnsLoginCallback implements IResponseRetrofitCallBack {
    public final SnsSignUpClickListener listener;

    public SnsLoginCallback(SnsSignUpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        NetworkLog.e("@@@", "로그인 실패!!!!");
        NetworkLog.e("@@@", t.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        this.listener.activity.handler.post(new SnsLoginResponseTask(this, response));
    }
}
