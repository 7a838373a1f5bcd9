/*
 * Processes a Retrofit login response as a Runnable bound to the LoginHost's activity. The result
 * code "S" stores the token, consent flags, identity and a hashed password in preferences, fills
 * UserSession, and updates analytics, doTmsLoginJob and network headers. It then returns RESULT_OK
 * to the caller and finishes. Any other code, or an error body, goes to handleLoginResult with a
 * code and message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;
import com.alvobex.colortailor.vo.ResultData;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Response;

public class LoginResponseTask implements Runnable {

    public final LoginHost host;
    public final Response response;

    public LoginResponseTask(LoginHost host, Response response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // A successful status with a null body skips both branches, because Retrofit sets
            // errorBody only on unsuccessful responses, so nothing happens.
            if (response.isSuccessful() && response.body() != null) {
                LogInV4 loginResult = (LogInV4) response.body();

                // Handle non-success result
                if (!loginResult.getCode().equals("S")) {
                    // Returns before anything is stored, so a rejected login leaves preferences
                    // and the session untouched.
                    host.activity.handleLoginResult(loginResult.getCode(),
                            loginResult.getMessage()
                    );
                    return;
                }

                GlobalApplication.getmGaUtils().sendEventName(host.activity.getString(R.string.category_73));

                LogInV4_Data user = loginResult.getUser();

                // Save API / user related values
                ((BaseCompatActivity) host.activity).preference
                        .saveData("apct_token", user.getLoginToken());

                ((BaseCompatActivity) host.activity).preference
                        .saveData("push_yn", user.getPushSendYn());

                // An empty sensitive-terms flag is stored as "P" rather than left unset, while an
                // empty agreement4Yn is not written at all, so any value stored earlier remains.
                if (!ConvertUtils.isEmpty(user.getAgreement2Yn())) {
                    ((BaseCompatActivity) host.activity).preference
                            .saveData("user_terms_sensitive", user.getAgreement2Yn());
                } else {
                    ((BaseCompatActivity) host.activity).preference
                            .saveData("user_terms_sensitive", "P");
                }

                if (!ConvertUtils.isEmpty(user.getAgreement4Yn())) {
                    ((BaseCompatActivity) host.activity).preference
                            .saveData("agreement4Yn", user.getAgreement4Yn());
                }

                // The password is copied from the edit text into a char array, not a String, then
                // hashed with SHA-512, passed through encrypt2Base64, and saved as user_token.
                int pwdLength = BpLoginActivity.getPasswordEditText(host.activity).length();
                char[] userPwd = new char[pwdLength];
                BpLoginActivity.getPasswordEditText(host.activity)
                        .getText()
                        .getChars(0, pwdLength, userPwd, 0);

                UserSession.getInstance().setUser(user);

                ((BaseCompatActivity) host.activity).preference
                        .saveData("sns_type", BpLoginActivity.getSnsType(host.activity));

                ((BaseCompatActivity) host.activity).preference
                        .saveData("login_token", user.getLoginToken());

                ((BaseCompatActivity) host.activity).preference
                        .saveData("user_id", ConvertUtils.encrypt2Base64(user.getLoginId()));

                ((BaseCompatActivity) host.activity).preference
                        .saveData("user_token", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(userPwd)));

                ((BaseCompatActivity) host.activity).preference
                        .saveData("user_name", user.getNickname());

                ((BaseCompatActivity) host.activity).preference
                        .saveData("user_no", user.getUserNo());

                ((BaseCompatActivity) host.activity).preference
                        .saveData("time_stamp", user.getTimeStamp());

                // Overwrites the plaintext password copy with spaces; this must stay after the
                // user_token write, which still reads it.
                Arrays.fill(userPwd, ' ');

                GlobalApplication.getInstance().doTmsLoginJob(user.getUserNo());

                GlobalApplication.getmGaUtils().sendTrackerUserData(
                        user.getUserNo(),
                        user.getUsername(),
                        user.getLoginType(),
                        user.getBirthday(),
                        ""
                );

                GlobalApplication.getmGaUtils().sendLoginBuilder(user.getLoginType());

                UserSession.getInstance().setLogin(true);

                Toast.makeText(GlobalApplication.getInstance(), R.string.login_success, Toast.LENGTH_SHORT).show();

                UserSession.getInstance().getUser().setProfileUrl(user.getProfileUrl());

                ((BaseCompatActivity) host.activity).preference.saveData("check_login", true);

                // Pushes the application's current header set into the shared network helper after
                // the preferences and the session have been updated.
                NetworkHelper.getInstance()
                        .addHeaders(GlobalApplication.getInstance().getHeader());

                // The caller receives RESULT_OK with a result extra of "100", and finish closes
                // the login screen.
                Intent intent = new Intent();
                intent.putExtra("result", "100");
                host.activity.setResult(Activity.RESULT_OK, intent);
                host.activity.finish();

            } else if (response.errorBody() != null) {
                // The error body is read as a string and parsed into a ResultData, whose code and
                // message take the same handleLoginResult path as a login code other than "S".
                ResultData resultData = ResponseJsonParser.parseJSON(
                        response.errorBody().string()
                );

                host.activity.handleLoginResult(resultData.getCode(),
                        resultData.getMessage()
                );
            }
        } catch (JSONException | IOException e) {
            // Only JSON and IO failures are caught here; no result is set and the activity is not
            // finished.
            e.printStackTrace();
            Toast.makeText(GlobalApplication.getInstance(), R.string.desc_network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
