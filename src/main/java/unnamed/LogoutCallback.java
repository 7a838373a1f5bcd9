/*
 * Runs when the logout call returns and clears the client's sign-in state; the response itself is
 * not read. It runs the activity's and then the application's doTmsLogoutJob, closes the social
 * session that matches the stored SNS type, blanks the stored user and push preferences, marks
 * UserSession as logged out, and reopens HomeActivity without animation. onFailure changes
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.service.NaverLoginService;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.kakao.auth.Session;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutCallback implements IResponseRetrofitCallBack {
    public final BaseCompatActivity activity;

    public LogoutCallback(BaseCompatActivity activity) {
        this.activity = activity;
    }
    @Override public void onResponse(Call call, Response response) throws JSONException {
        activity.doTmsLogoutJob();

        // getData must return non-null, because equals is called on its result. The Google branch
        // does nothing, and an unrecognised type skips every provider call.
        String snsType = activity.preference.getData("sns_type");
        if (snsType.equals(AppConstants.SNS_FACEBOOK)) {
            FacebookAuth.getInstance().remove();
        } else if (snsType.equals(AppConstants.SNS_NAVER)) {
            NaverLoginService.getInstance(activity).remove();
        } else if (snsType.equals(AppConstants.SNS_KAKAO)) {
            Session.getCurrentSession().close();
        } else if (snsType.equals(AppConstants.SNS_GOOGLE)) {
        }

        // Each listed key is set to an empty string, which leaves the identity, token and push
        // settings blank for the next read.
        activity.preference.saveData("googleEmail", "");
        activity.preference.saveData("user_terms_sensitive", "");
        activity.preference.saveData("user_no", "");
        activity.preference.saveData("user_id", "");
        activity.preference.saveData("user_token", "");
        activity.preference.saveData("apct_token", "");
        activity.preference.saveData("push_yn", "");
        activity.preference.saveData("push_etiquette", "");
        activity.preference.saveData("push_type_a", "");
        activity.preference.saveData("push_type_c", "");
        activity.preference.saveData("push_type_fw", "");
        activity.preference.saveData("push_type_fi", "");
        activity.preference.saveData("agreement4Yn", "");
        activity.preference.saveData("user_terms_sensitive", "");

        GlobalApplication.getInstance().doTmsLogoutJob();
        UserSession.getInstance().setLogin(false);

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and drops the screens
        // above it; overridePendingTransition(0, 0) makes the switch without animation before this
        // screen finishes.
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /**
     * A failed call leaves the preferences, the session and the current screen unchanged.
     */
    @Override public void onFailure(Call call, Throwable t) {
    }
}
