/*
 * Sends the sign-up request from the join screen once allCheckInfo(true) passes. The email and the
 * password are each hashed with SHA-512 and Base64 encoded, then put together with the plain
 * email, nickname, birth year and three term flags into a LogInV4_Data. That object is serialized
 * to JSON and posted as callSignUpV4, with SignUpCallback handling the reply.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignUpClickListener implements View.OnClickListener {
    public final JoinActivity activity;
    public SignUpClickListener(JoinActivity joinActivity) { activity = joinActivity; }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$13", "onClick");
        if (activity.allCheckInfo(true)) {
            // The password is copied straight from the editable into a char array, so it is hashed
            // without first being turned into a String.
            int length = activity.password1Edit.length();
            char[] chars = new char[length];
            activity.password1Edit.getText().getChars(0, length, chars, 0);

            String strDevice = Build.MODEL;

            // Argument order matters: the term checkboxes go in the order 2, 3, 1, and each flag
            // is "Y" when checked and "N" otherwise.
            LogInV4_Data logInV4Data = new LogInV4_Data(
                    ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(activity.emailEdit.getText().toString())),
                    ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(chars)),
                    activity.emailEdit.getText().toString(),
                    activity.nickNameEdit.getText().toString(),
                    activity.birthYearEdit.getText().toString(),
                    activity.terms2CheckBox.isChecked() ? "Y" : "N",
                    activity.terms3CheckBox.isChecked() ? "Y" : "N",
                    activity.terms1CheckBox.isChecked() ? "Y" : "N"
            );

            String strBody = logInV4Data.toJSON_SignUp();
            // The JSON text is sent as the request body with the application/json media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), strBody);

            NetworkHelper.getInstance().connect("callSignUpV4", new SignUpCallback(this), AppConstants.SNS_CT, body);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/JoinActivity$13", "onClick");
    }
}
