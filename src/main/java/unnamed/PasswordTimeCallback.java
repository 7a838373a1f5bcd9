/*
 * Retrofit callback for the request that postpones the password change. A successful response with
 * a body is read as ResponseDataV4. Code "S" finishes the screen with RESULT_OK; any other code
 * shows the server message as a short toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;
import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 다음에 변경 응답. "S" 면 OK 로 화면을 닫고, 아니면 서버 메시지를 보인다.
 */
public class PasswordTimeCallback implements IResponseRetrofitCallBack {
    public final PasswordChangeActivity activity;

    public PasswordTimeCallback(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // An unsuccessful response or a null body does nothing. onFailure is empty too, so in
        // those cases the screen stays open and nothing is shown.
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 result = (ResponseDataV4) response.body();
            if ("S".equals(result.getCode())) {
                // An empty Intent is set, so the caller receives RESULT_OK with no extras.
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            } else {
                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
