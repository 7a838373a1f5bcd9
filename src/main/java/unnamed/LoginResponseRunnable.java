/*
 * Processes the login server reply for the login screen, reaching the activity and payload through
 * the outer LoginCallback. On a successful body with code "S", it stores the user's tokens and
 * profile fields in the activity's preferences, reports to analytics and doTmsLoginJob, marks the
 * session as logged in, refreshes network headers, and finishes with RESULT_OK and result "100".
 * Other codes and parsed error bodies go to handleLoginError, and JSON or IO errors show a network
 * error toast. It changes views, so it must run on the main thread.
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

import org.json.JSONException;

import retrofit2.Response;

public class LoginResponseRunnable implements Runnable {
    public final LoginCallback outer;
    public final Response      response;

    public LoginResponseRunnable(LoginCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        // The email hint text is cleared first, whatever the outcome.
        this.outer.activity.emailSubText.setText("");

        try {
            String code;
            if (this.response.isSuccessful() && this.response.body() != null) {
                LogInV4 result = (LogInV4)this.response.body();
                LogInV4_Data user = result.getUser();
                code = result.getCode();
                if (!TextUtils.equals(code, "S")) {
                    // Only these codes pass the login token on
                    String loginToken = TextUtils.equals(code, "U21") || TextUtils.equals(code, "U23") ? user.getLoginToken() : null;
                    // The error handler gets the server code and message, the token chosen above
                    // and the payload. Code "U21" or "U23" passes the user's login token; any
                    // other code that is not "S" passes null.
                    this.outer.activity.handleLoginError(result.getCode(), result.getMessage(), loginToken, this.outer.payload);
                    return;
                }

                // From here the login has succeeded. The same login token is saved under both
                // "apct_token" and "login_token".
                GlobalApplication.getmGaUtils().sendEventName(this.outer.activity.getString(R.string.category_73));
                ((BaseCompatActivity)this.outer.activity).preference.saveData("apct_token", user.getLoginToken());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("push_yn", user.getPushSendYn());
                // An empty sensitive-terms answer is saved as "P", so this key is always set after
                // a successful login.
                if (!ConvertUtils.isEmpty(user.getAgreement2Yn())) {
                    ((BaseCompatActivity)this.outer.activity).preference.saveData("user_terms_sensitive", user.getAgreement2Yn());
                } else {
                    ((BaseCompatActivity)this.outer.activity).preference.saveData("user_terms_sensitive", "P");
                }

                // agreement4Yn is written only when present, so an empty value leaves any earlier
                // stored value in place.
                if (!ConvertUtils.isEmpty(user.getAgreement4Yn())) {
                    ((BaseCompatActivity)this.outer.activity).preference.saveData("agreement4Yn", user.getAgreement4Yn());
                }

                ((BaseCompatActivity)this.outer.activity).preference.saveData("login_token", user.getLoginToken());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("user_name", user.getNickname());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("user_no", user.getUserNo());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("time_stamp", user.getTimeStamp());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("user_token", this.outer.payload);
                // The user number is also passed to doTmsLoginJob and to the analytics tracker.
                GlobalApplication.getInstance().doTmsLoginJob(user.getUserNo());
                GlobalApplication.getmGaUtils().sendTrackerUserData(user.getUserNo(), user.getUsername(), user.getLoginType(), user.getBirthday(), "");
                GlobalApplication.getmGaUtils().sendLoginBuilder(user.getLoginType());
                UserSession.getInstance().setLogin(true);
                Toast.makeText(GlobalApplication.getInstance(), R.string.login_success, Toast.LENGTH_SHORT).show();
                UserSession.getInstance().getUser().setProfileUrl(user.getProfileUrl());
                ((BaseCompatActivity)this.outer.activity).preference.saveData("check_login", true);
                ((BaseCompatActivity)this.outer.activity).preference.saveData("sns_type", this.outer.activity.snsType);
                // Headers are taken from the application again only after all the login data has
                // been stored.
                NetworkHelper.getInstance().addHeaders(GlobalApplication.getInstance().getHeader());
                Intent intent = new Intent();
                intent.putExtra("result", "100");
                this.outer.activity.setResult(Activity.RESULT_OK, intent);
                this.outer.activity.finish();
            } else if (this.response.errorBody() != null) {
                // A non-success reply with an error body is parsed for its code and message, and
                // no token or payload is passed. A non-success reply with no error body changes
                // nothing after the email text.
                ResultData errorData = ResponseJsonParser.parseJSON(this.response.errorBody().string());
                this.outer.activity.handleLoginError(errorData.getCode(), errorData.getMessage(), (String)null, (String)null);
            }
        } catch (JSONException | IOException e) {
            // Parse or read errors are printed and reported as a network error.
            e.printStackTrace();
            Toast.makeText(GlobalApplication.getInstance(), R.string.desc_network_error, Toast.LENGTH_SHORT).show();
        }

    }
}
