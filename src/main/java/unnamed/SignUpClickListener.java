package unnamed;

import android.os.Build;
import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sign-up button handler: builds and sends the V4 sign-up request only when the form passes
 * allCheckInfo(true); otherwise nothing is sent.
 */
public class SignUpClickListener implements View.OnClickListener {
    public final JoinActivity activity;
    public SignUpClickListener(JoinActivity joinActivity) { activity = joinActivity; }

    @Override public void onClick(View v) {
        // startEvent and endEvent bracket the whole handler and both run whether or not validation
        // passes.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$13", "onClick");
        if (activity.allCheckInfo(true)) {
            // The password is copied from the Editable into a char array, so no String of it is
            // built here.
            int length = JoinActivity.getPassword1Edit(activity).length();
            char[] chars = new char[length];
            JoinActivity.getPassword1Edit(activity).getText().getChars(0, length, chars, 0);

            String strDevice = Build.MODEL;

            // Email and password both go out as Base64 of their SHA-512 hash, and the email is
            // also sent as typed. The terms flags are "Y"/"N", with checkbox 1 passed last.
            LogInV4_Data logInV4Data = new LogInV4_Data(
                    AppUtils2.encrypt2Base64(HashUtils2.encryptSHA512(JoinActivity.getEmailEdit(activity).getText().toString())),
                    AppUtils2.encrypt2Base64(HashUtils2.encryptSHA512(chars)),
                    JoinActivity.getEmailEdit(activity).getText().toString(),
                    JoinActivity.getNickNameEdit(activity).getText().toString(),
                    JoinActivity.getBirthYearEdit(activity).getText().toString(),
                    JoinActivity.getTerms2CheckBox(activity).isChecked() ? "Y" : "N",
                    JoinActivity.getTerms3CheckBox(activity).isChecked() ? "Y" : "N",
                    JoinActivity.getTerms1CheckBox(activity).isChecked() ? "Y" : "N"
            );

            String strBody = logInV4Data.toJSON_SignUp();
            // The body is sent with the application/json media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), strBody);

            NetworkHelper.getInstance().connect("callSignUpV4", new SignUpCallback(this), NetworkConstants.SNS_CT, body);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$13", "onClick");
    }
}
