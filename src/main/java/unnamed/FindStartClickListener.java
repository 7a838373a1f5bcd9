/*
 * Handles the password-find start button: it validates the typed email, posts it as JSON to the
 * callPasswordFindV4 endpoint through NetworkHelper, and routes the reply. A result code of "S"
 * opens the activity's success popup, and U01 or U03 open the unregistered popup. Any other code,
 * or an unsuccessful HTTP response, is shown as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.NetworkHelper;
import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 비밀번호 재설정 요청. 가입된 이메일이면 완료 팝업, 가입되지 않은 이메일(U01/U03)이면 미가입 팝업을 띄운다.
 */
public class FindStartClickListener implements View.OnClickListener {
    public final PasswordFindActivity activity;

    public FindStartClickListener(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String email = activity.emailEdit.getText().toString().trim();
        // The trimmed email must be non-empty and pass bCheckEmail; otherwise a toast is shown and
        // no request is sent.
        if (email.length() == 0 || !ConvertUtils.bCheckEmail(email)) {
            Toast.makeText(activity, R.string.join_email_incorrect, Toast.LENGTH_SHORT).show();
            return;
        }
        // The body is {"email": <trimmed email>}, serialized with the activity's Gson and sent as
        // application/json.
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), activity.gson.toJson(json));
        NetworkHelper.getInstance().connect("callPasswordFindV4", new IResponseRetrofitCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws JSONException {
                if (response.isSuccessful() && response.body() != null) {
                    ResponseDataV4 result = (ResponseDataV4) response.body();
                    // Putting the constant first means a null code does not throw; it falls
                    // through to the toast branch.
                    if ("S".equals(result.getCode())) {
                        activity.successPopup();
                    } else if (AppConstants.ERROR_CODE_U01.equals(result.getCode()) || AppConstants.ERROR_CODE_U03.equals(result.getCode())) {
                        activity.showUnregisteredPopup();
                    } else {
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // For an unsuccessful response the toast shows the status code and message,
                    // e.g. "404 Not Found"; trim drops the trailing space when the message is
                    // empty, giving "404".
                    Toast.makeText(activity, (response.code() + " " + response.message()).trim(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A transport failure, with no response at all, shows a generic network error
                // toast.
                Toast.makeText(activity, R.string.desc_network_error, Toast.LENGTH_SHORT).show();
            }
        }, body);
    }
}
