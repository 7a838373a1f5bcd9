/*
 * Handles the server reply to a request made from LoginActivity. On code "S" it signs in again,
 * and any other code shows the server message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPasswordTimeResponseCallback implements IResponseRetrofitCallBack {

  public final LoginActivity owner;

  public LoginPasswordTimeResponseCallback(LoginActivity activity) {

    this.owner = activity;

  }


  @Override

  public void onResponse(Call call, Response response) throws JSONException {

    // An unsuccessful reply or an empty body does nothing. onFailure is empty as well, so a failed
    // call leaves the login screen as it is.
    if ((response.isSuccessful()) && (response.body() != null)) {

      ResponseDataV4 responseData = (ResponseDataV4) response.body();

      if (responseData.getCode().equals("S")) {

        // 변경 유예가 기록되었으므로 같은 계정으로 다시 로그인한다.
        if (AppConstants.SNS_CT.equals(this.owner.snsType)) {
          this.owner.signInWithEmail();
        } else {
          this.owner.signInWithSns();
        }

      } else {

        Toast.makeText(BaseCompatActivity.mContext, responseData.getMessage().toString(), Toast.LENGTH_SHORT).show();

      }

    }

  }


  @Override

  public void onFailure(Call call, Throwable throwable) {

  }

}
