/*
 * Click handler for the SNS sign-up button. Once the activity's field checks pass, it builds a
 * LogInV4_Data from the SNS user id, a password derived from the token, the form fields and the
 * terms checkboxes. It then serializes that to JSON and posts it as callSignUpV4 with
 * SnsLoginCallback. The whole handler sits between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SnsSignUpClickListener implements View.OnClickListener {
    public final SnsLoginActivity activity;

    public SnsSignUpClickListener(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/SnsLoginActivity$10", "onClick");
        if (activity.allCheckInfo(true)) {
            try {

                String uid = activity.userId;
                String uuid = activity.userToken;
                // The password is not typed by the user. The SNS token goes through
                // Sha512HashUtils and then ConvertUtils Base64 encoding.
                String userpw = ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(uuid.toCharArray()));

                String userId = uid;
                String userPwd = userpw;
                String email = activity.emailEdit.getText().toString();
                String name = activity.nickNameEdit.getText().toString();
                String birthYear = activity.birthYearEdit.getText().toString();
                // Each terms checkbox becomes "Y" or "N". The mapping is not in order: terms2
                // feeds termsMax, terms3 feeds termsP and terms1 feeds termsS.
                String termsMax = activity.terms2CheckBox.isChecked() ? "Y" : "N";
                String termsP = activity.terms3CheckBox.isChecked() ? "Y" : "N";
                String termsS = activity.terms1CheckBox.isChecked() ? "Y" : "N";


                LogInV4_Data params = new LogInV4_Data(userId, userPwd, email, name, birthYear, termsMax, termsP, termsS);
                String json = params.toJSON_SignUp();

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), json);

                NetworkHelper.getInstance().connect("callSignUpV4", new SnsLoginCallback(this), activity.snsType, requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/SnsLoginActivity$10", "onClick");
    }
}
