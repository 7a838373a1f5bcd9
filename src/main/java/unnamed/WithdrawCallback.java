/*
 * Handles the reply to a withdrawal request. On a successful response with code "S", it signs out
 * of the social provider stored under sns_type, blanks the stored user and token preferences, and
 * sends an analytics event. It then runs the TMS logout job and finally calls withdrawSuccess.
 * Code "F" shows the server message as a short toast. Other codes, unsuccessful or empty
 * responses, and transport failures show nothing.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.service.NaverLoginService;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;
import com.kakao.auth.Session;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawCallback implements IResponseRetrofitCallBack {
    public final WithdrawActivity activity;

    public WithdrawCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        ResponseDataV4 result;
        if(response.isSuccessful() && response.body() != null) {
            result = (ResponseDataV4)response.body();
            if(result.getCode().equals("S")) {
                String snsType = activity.preference.getData("sns_type");
                // Google needs no sign-out step here, and unmatched types go straight to clearing
                // preferences.
                if(snsType.equals(AppConstants.SNS_FACEBOOK)) {
                    FacebookAuth.getInstance().remove();
                } else if(snsType.equals(AppConstants.SNS_NAVER)) {
                    NaverLoginService.getInstance(activity).remove();
                } else if(snsType.equals(AppConstants.SNS_KAKAO)) {
                    Session.getCurrentSession().close();
                } else if(snsType.equals(AppConstants.SNS_GOOGLE)) {
                    //no-op
                }
                // Each listed key is set to an empty string, so later reads get "" instead of the
                // old user data.
                activity.preference.saveData("googleEmail", "");
                activity.preference.saveData("user_terms_sensitive", "");
                activity.preference.saveData("user_no", "");
                activity.preference.saveData("user_id", "");
                activity.preference.saveData("user_token", "");
                activity.preference.saveData("apct_token", "");
                activity.preference.saveData("push_yn", "");
                activity.preference.saveData("agreement4Yn", "");

                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_login_09));


                GlobalApplication.getInstance().doTmsLogoutJob();


                // The screen is told about success only after local state has been cleared and the
                // logout job has run.
                activity.withdrawSuccess();
            } else if(result.getCode().equals("F")) {
                Toast.makeText(BaseCompatActivity.mContext, result.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

}
