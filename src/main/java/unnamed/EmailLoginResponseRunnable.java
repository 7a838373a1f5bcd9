/*
 * Processes the email login reply held in response, using the activity and password carried by
 * LoginContext. A successful reply with code S stores the login data in the activity's
 * preferences, marks the session as logged in, refreshes the network headers and returns RESULT_OK
 * to the caller. A successful reply with another code, or an error body, goes to handleLoginError
 * instead. A reply that is unsuccessful and has no error body does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.alvobex.colortailor.vo.ResultData;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Response;

public class EmailLoginResponseRunnable implements Runnable {
    public final Response response;
    public final LoginContext loginContext;

    public EmailLoginResponseRunnable(LoginContext context, Response response) {
        this.loginContext = context;
        this.response = response;
    }

    @Override
    public void run() {

        try {
            if (response.isSuccessful() && response.body() != null) {

                LogInV4 logIn = (LogInV4) response.body();
                LogInV4_Data logInUser = logIn.getUser();
                String loginToken = null;

                String result = logIn.getCode();
                // Non-S codes stop here. Only U21 and U23 pass the user's login token along, so
                // getUser's result is read on this path only in those two cases.
                if(!TextUtils.equals(result, "S")){
                    if(TextUtils.equals(result, "U21") || TextUtils.equals(result, "U23")){
                        loginToken = logInUser.getLoginToken();
                    }
                    loginContext.activity.handleLoginError(logIn.getCode(), logIn.getMessage(), loginToken, loginContext.activity.userToken);
                    return;
                }
                // The analytics event is sent only on code S, before anything is saved.
                GlobalApplication.getmGaUtils().sendEventName(loginContext.activity.getString(R.string.category_73));

                // 자동로그인 데이터 저장
                ((BaseCompatActivity) loginContext.activity).preference.saveData("apct_token", logInUser.getLoginToken());
                ((BaseCompatActivity) loginContext.activity).preference.saveData("push_yn", logInUser.getPushSendYn());

                // An empty second agreement flag is stored as P. An empty fourth flag leaves
                // whatever was stored before.
                if(!ConvertUtils.isEmpty(logInUser.getAgreement2Yn())){
                    ((BaseCompatActivity) loginContext.activity).preference.saveData("user_terms_sensitive", logInUser.getAgreement2Yn());
                }else{
                    ((BaseCompatActivity) loginContext.activity).preference.saveData("user_terms_sensitive", "P");
                }

                if(!ConvertUtils.isEmpty(logInUser.getAgreement4Yn())){
                    ((BaseCompatActivity) loginContext.activity).preference.saveData("agreement4Yn", logInUser.getAgreement4Yn());
                }

                ((BaseCompatActivity) loginContext.activity).preference.saveData("sns_type", AppConstants.SNS_CT);

                ((BaseCompatActivity) loginContext.activity).preference.saveData("login_token", logInUser.getLoginToken());
                ((BaseCompatActivity) loginContext.activity).preference.saveData("user_id", ConvertUtils.encrypt2Base64(logInUser .getLoginId()));
                ((BaseCompatActivity) loginContext.activity).preference.saveData("user_token", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(loginContext.password)));
                ((BaseCompatActivity) loginContext.activity).preference.saveData("user_name", logInUser.getNickname());
                ((BaseCompatActivity) loginContext.activity).preference.saveData("user_no", logInUser.getUserNo());
                ((BaseCompatActivity) loginContext.activity).preference.saveData("time_stamp", logInUser.getTimeStamp());
                // Must stay after the user_token line above, which hashes these characters.
                // Filling first would store the hash of blanks.
                Arrays.fill(loginContext.password, ' '); // 남아있는 값 실제로 삭제하는 기능
                GlobalApplication.getInstance().doTmsLoginJob(logInUser.getUserNo());
                GlobalApplication.getmGaUtils().sendTrackerUserData(logInUser.getUserNo(), logInUser.getUsername(), logInUser.getLoginType(), logInUser.getBirthday(), "");

                GlobalApplication.getmGaUtils().sendLoginBuilder(logInUser.getLoginType());

                //로그인 세팅
                UserSession.getInstance().setLogin(true);
                // Uses the application context, so the toast is not tied to the activity that
                // finishes below.
                Toast.makeText(GlobalApplication.getInstance(), R.string.login_success, Toast.LENGTH_SHORT).show();

                // sns_type was already saved as AppConstants.SNS_CT above. The line two below
                // writes it again with activity.snsType.
                UserSession.getInstance().getUser().setProfileUrl(logInUser.getProfileUrl());
                ((BaseCompatActivity) loginContext.activity).preference.saveData("check_login", true);
                ((BaseCompatActivity) loginContext.activity).preference.saveData("sns_type", loginContext.activity.snsType);

                // network login header 세팅
                NetworkHelper.getInstance().addHeaders(GlobalApplication.getInstance().getHeader());

                // login 반환
                Intent resultIntent = new Intent();
                // The caller reads RESULT_OK with the extra result set to "100".
                resultIntent.putExtra("result", "100");
                loginContext.activity.setResult(Activity.RESULT_OK, resultIntent);
                loginContext.activity.finish();


            } else if (response.errorBody() != null) {
                // The error body is read as a string and parsed into ResultData. No login token or
                // user token is passed on this path.
                ResultData errorData = ResponseJsonParser.parseJSON(response.errorBody().string());
                loginContext.activity.handleLoginError(errorData.getCode(), errorData.getMessage(), null, null);
            }

        } catch (JSONException | IOException e) {
            // Both the error body read and the JSON parse can throw. Either is only printed, so
            // the screen stays open with no message.
            e.printStackTrace();
        }
    }
}
