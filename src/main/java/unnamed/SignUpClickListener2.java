package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.gson.LogInV4_Data;
import com.alvobex.colortailor.ui.activity.login.SnsLoginActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SignUpClickListener2 implements View.OnClickListener {
    public final SnsLoginActivity activity;

    public SignUpClickListener2(SnsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/SnsLoginActivity$10", "onClick");
        if (activity.allCheckInfo(true)) {
            try {

                String uid = SnsLoginActivity.getUserId(activity);
                String uuid = SnsLoginActivity.getUuid(activity);
                String userpw = EncryptUtil.encrypt2Base64(HashUtil.encryptSHA512(uuid.toCharArray()));

                String userId = uid;
                String userPwd = userpw;
                String email = SnsLoginActivity.getEmailEdit(activity).getText().toString();
                String name = SnsLoginActivity.getNameEdit(activity).getText().toString();
                String birthYear = SnsLoginActivity.getBirthYearEdit(activity).getText().toString();
                String termsMax = SnsLoginActivity.getTermsMaxCheckBox(activity).isChecked() ? "Y" : "N";
                String termsP = SnsLoginActivity.getTermsPCheckBox(activity).isChecked() ? "Y" : "N";
                String termsS = SnsLoginActivity.getTermsSCheckBox(activity).isChecked() ? "Y" : "N";


                LogInV4_Data params = new LogInV4_Data(userId, userPwd, email, name, birthYear, termsMax, termsP, termsS);
                String json = params.toJSON_SignUp();

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), json);

                NetworkHelper.getInstance().connect("callSignUpV4", new SnsLoginCallback(this), SnsLoginActivity.getRequestContext(activity), requestBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/SnsLoginActivity$10", "onClick");
    }
}
