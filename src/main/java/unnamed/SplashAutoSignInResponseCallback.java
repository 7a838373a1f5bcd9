/*
 * Handles the auto sign-in reply on the splash screen and decides how the splash flow continues.
 * Only a successful response with code "S" stores the user in UserSession, marks it logged in and
 * saves the push, agreement, token and time stamp values into the activity's preferences. It then
 * either requests ban words or completes the splash, depending on autoLogin. Code U21 flags a
 * needed password change, and the remaining failure paths shown call resetAndRequestBanWordsFor.
 */
package unnamed;

import android.text.TextUtils;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.SplashActivity;

import org.json.JSONException;

import retrofit2.Call;

public class SplashAutoSignInResponseCallback implements IResponseRetrofitCallBack {

    public final boolean autoLogin;
    public final SplashActivity act;
    public SplashAutoSignInResponseCallback(SplashActivity act, boolean autoLogin) {
        this.act = act;
        this.autoLogin = autoLogin;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        // 실패 = 토큰 초기화 처리.
        SplashActivity.getPreferences(act).saveData("apct_token", "");
        // Runs after the stored token has been blanked.
        SplashActivity.resetAndRequestBanWordsFor(act);
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) throws JSONException {
        String tempToken;
        String tempTimeStamp;
        try {
            if (!response.isSuccessful()) {
                // Both status branches call the same method; a 403 only adds a log line.
                if (response.code() == 403) {
                    NetworkLog.d("jhcheck", "403 Error -------------------");
                    SplashActivity.resetAndRequestBanWordsFor(act);
                } else {
                    SplashActivity.resetAndRequestBanWordsFor(act);
                }
                return;
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
            // An exception while checking the status is only logged and returns, so neither splash
            // method is called.
            return;
        }

        try {
            if (response.body() != null && !"".equals(response.body())) {
                LogInV4 logInResult = (LogInV4) response.body();
                LogInV4_Data userInfo = logInResult.getUser();
                // A null code throws here and falls to the outer catch, which resets. U21 returns
                // before the user is stored in the session.
                if (logInResult.getCode().equals(AppConstants.ERROR_CODE_U21)) {
                    SplashActivity.setPasswordChangeNeeded(act, true);
                    SplashActivity.requestBanWordsFor(act);
                    return;
                }
                if (!"S".equals(logInResult.getCode())) {
                    SplashActivity.resetAndRequestBanWordsFor(act);
                    return;
                }
                UserSession.getInstance().setUser(userInfo);
                UserSession.getInstance().setLogin(true);

                //성공 = 푸시 설정값 세팅
                if (!TextUtils.isEmpty(userInfo.getPushSendYn())) {
                    SplashActivity.getPreferences(act).saveData("push_yn", userInfo.getPushSendYn());
                }

                // A missing sensitive-terms value is stored as "P" instead of being left
                // unchanged.
                if (!TextUtils.isEmpty(userInfo.getAgreement2Yn())) {
                    SplashActivity.getPreferences(act).saveData("user_terms_sensitive", userInfo.getAgreement2Yn());
                } else {
                    SplashActivity.getPreferences(act).saveData("user_terms_sensitive", "P");
                }

                // Unlike the sensitive-terms key, agreement4Yn keeps its previous stored value
                // when the reply has none.
                if (!TextUtils.isEmpty(userInfo.getAgreement4Yn())) {
                    SplashActivity.getPreferences(act).saveData("agreement4Yn", userInfo.getAgreement4Yn());
                }

                if (userInfo.getProfileUrl() != null) {
                    UserSession.getInstance().getUser().setProfileUrl(userInfo.getProfileUrl());
                }

                // Any exception from token storage or the tracking calls is only logged, so the
                // branch at 221 still runs.
                try {
                    tempToken = userInfo.getLoginToken();
                    tempTimeStamp = userInfo.getTimeStamp();

                    String perToken = SplashActivity.getPreferences(act).getData("apct_token");
                    String perTimeStamp = SplashActivity.getPreferences(act).getData("time_stamp");


                    // A null token or time stamp is never stored.
                    if (!perToken.equals(tempToken) && tempToken != null) {
                        // The token is written only when it differs from the stored one, which
                        // avoids a needless preference write.
                        SplashActivity.getPreferences(act).saveData("apct_token", tempToken);
                    }

                    if (!perTimeStamp.equals(tempTimeStamp) && tempTimeStamp != null) {
                        SplashActivity.getPreferences(act).saveData("time_stamp", tempTimeStamp);
                    }

                    GlobalApplication.getInstance().doTmsLoginJob(userInfo.getUserNo());
                    GlobalApplication.getmGaUtils().sendTrackerUserData(userInfo.getUserNo(), userInfo.getUsername(), SplashActivity.getPreferences(act).getData("sns_type"), userInfo.getBirthday(), "");
                    GlobalApplication.getmGaUtils().sendLoginBuilder(SplashActivity.getPreferences(act).getData("sns_type"));
                } catch (Exception e) {
                    NetworkLog.e("jhcheck", e.toString());
                }

                // autoLogin chooses the next step: true requests ban words, false finishes the
                // splash directly.
                if (autoLogin) {
                    SplashActivity.requestBanWordsFor(act);
                }
                else {
                    SplashActivity.onSplashCompleteFor(act);
                }
            } else {
                // A null body is treated like a failed sign-in.
                SplashActivity.resetAndRequestBanWordsFor(act);
            }
        } catch (Exception e) {
            // Parsing errors such as a wrong body type land here and reset. A second failure
            // during the reset is only logged.
            try {
                e.printStackTrace();
                SplashActivity.resetAndRequestBanWordsFor(act);
            } catch (Exception ex) {
                NetworkLog.e(ex.toString());
            }
        }
    }
}
