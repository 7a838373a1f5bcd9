/*
 * Save button of the temporary password change screen. Once checkInfo(true) passes, it builds a
 * JSON body with the stored userToken as the current password and a hashed, Base64-encoded form of
 * the typed new password. It adds the X_APCT_TOKEN header when a token exists and calls
 * callPasswordChangeV4 through NetworkHelper. The code "S" opens the success popup, other codes
 * show the server's message, and a transport failure shows a fixed toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.module.network.constants.NetworkConst;
import com.alvobex.colortailor.ui.activity.login.PasswordTempChangeActivity;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 임시 비밀번호 변경 저장 버튼. 임시 비밀번호(로그인 때 보낸 해시)와 새 비밀번호를 보내고, 성공하면 완료 팝업을 띄운다.
 */
public class SaveClickListener implements View.OnClickListener {
    public final PasswordTempChangeActivity activity;

    public SaveClickListener(PasswordTempChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If validation fails, nothing is sent.
        if (!activity.checkInfo(true)) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("password", activity.userToken);
        // The typed text is run through Sha512HashUtils.encryptSHA512 and then
        // ConvertUtils.encrypt2Base64; the plain text itself is not put in the body.
        json.addProperty("newPassword", ConvertUtils.encrypt2Base64(Sha512HashUtils.encryptSHA512(activity.passwordEdit.getText().toString())));
        // The JsonObject is serialised with the activity's Gson into an okhttp body labelled
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), activity.gson.toJson(json));
        // The header is only added when a token is present; with none, the request is sent without
        // it.
        if (activity.apctToken != null) {
            NetworkHelper.getInstance().addHeader(NetworkConst.X_APCT_TOKEN, activity.apctToken);
        }
        NetworkHelper.getInstance().connect("callPasswordChangeV4", new IResponseRetrofitCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws JSONException {
                // A non-2xx response or an empty body shows nothing to the user.
                if (response.isSuccessful() && response.body() != null) {
                    ResponseDataV4 result = (ResponseDataV4) response.body();
                    // Comparing from the literal also handles a null code, which falls into the
                    // error branch.
                    if ("S".equals(result.getCode())) {
                        activity.successPopup();
                    } else {
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(activity, "비밀번호 변경에 실패했습니다. 네트워크 상태를 확인해 주세요.", Toast.LENGTH_SHORT).show();
            }
        }, body);
    }
}
