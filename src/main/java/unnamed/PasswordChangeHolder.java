/*
 * Handles the save button on the password change screen. Nothing is built or sent unless the
 * activity's checkInfo(true) passes. Otherwise it puts the current and new passwords, each run
 * through encryptSHA512 and then encrypt2Base64, into a JSON object under "password" and
 * "newPassword". It serializes that object with the activity's gson and posts it through the
 * shared NetworkHelper as callPasswordChangeV4.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 비밀번호 변경 저장 버튼. 현재/새 비밀번호를 SHA-512 후 Base64 로 보내고, 결과는 PasswordChangeResponseCallback 이 받는다.
 */
public class PasswordChangeHolder implements View.OnClickListener {
    public final PasswordChangeActivity activity;

    public PasswordChangeHolder(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // checkInfo(true) gates the whole request: when it returns false, no password is read,
        // hashed or sent.
        if (!activity.checkInfo(true)) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("password", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(activity.currentPasswordEdit.getText().toString())));
        json.addProperty("newPassword", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(activity.newPasswordEdit.getText().toString())));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), activity.gson.toJson(json));
        // The header is added to the shared NetworkHelper instance before connect, which sends the
        // request. With a null userToken this header is not added.
        if (activity.userToken != null) {
            NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, activity.userToken);
        }
        NetworkHelper.getInstance().connect("callPasswordChangeV4", new PasswordChangeResponseCallback(this), body);
    }
}
