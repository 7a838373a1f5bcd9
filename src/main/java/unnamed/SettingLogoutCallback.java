/*
 * Completes a logout once the server call returns. It runs the activity's TMS logout job and signs
 * out of the social provider recorded under "sns_type". It then blanks the stored user, token,
 * push and terms values, runs the application-level TMS logout job, marks the session logged out
 * and returns to the home screen. A failed call changes none of this state.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.service.NaverLoginService;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.setting.SettingActivity;
import com.kakao.auth.Session;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class SettingLogoutCallback implements IResponseRetrofitCallBack {
    public final SettingActivity activity;

    public SettingLogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        activity.doTmsLogoutJob();
        // The stored type is compared with AppConstants values, and Facebook, Naver and Kakao each
        // get their own sign-out call.
        String socialType = ((BaseCompatActivity) activity).preference.getData("sns_type");
        if (socialType.equals(AppConstants.SNS_FACEBOOK)) {
            FacebookAuth.getInstance().remove();
        } else if (socialType.equals(AppConstants.SNS_NAVER)) {
            NaverLoginService.getInstance(activity).remove();
        } else if (socialType.equals(AppConstants.SNS_KAKAO)) {
            Session.getCurrentSession().close();
        } else if (socialType.equals(AppConstants.SNS_GOOGLE)) {

        }

        ((BaseCompatActivity) activity).preference.saveData("googleEmail", "");
        ((BaseCompatActivity) activity).preference.saveData("user_terms_sensitive", "");
        ((BaseCompatActivity) activity).preference.saveData("user_no", "");
        ((BaseCompatActivity) activity).preference.saveData("user_id", "");
        ((BaseCompatActivity) activity).preference.saveData("user_token", "");
        ((BaseCompatActivity) activity).preference.saveData("apct_token", "");
        ((BaseCompatActivity) activity).preference.saveData("push_yn", "");
        ((BaseCompatActivity) activity).preference.saveData("push_etiquette", "");
        ((BaseCompatActivity) activity).preference.saveData("push_type_a", "");
        ((BaseCompatActivity) activity).preference.saveData("push_type_c", "");
        ((BaseCompatActivity) activity).preference.saveData("push_type_fw", "");
        ((BaseCompatActivity) activity).preference.saveData("push_type_fi", "");
        ((BaseCompatActivity) activity).preference.saveData("agreement4Yn", "");
        ((BaseCompatActivity) activity).preference.saveData("user_terms_sensitive", "");
        GlobalApplication.getInstance().doTmsLogoutJob();
        // The session flag is cleared only after the stored values are blanked, so isLogin reads
        // false once tokens are already empty.
        UserSession.getInstance().setLogin(false);
        Intent i = new Intent(activity.getApplicationContext(), HomeActivity.class);
        // With CLEAR_TOP, if a home screen is already in the task, the activities above it are
        // closed and it is brought forward. finish() then removes this settings screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
