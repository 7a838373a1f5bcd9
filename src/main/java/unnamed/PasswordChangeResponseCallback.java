/*
 * Retrofit callback for the password change request. A successful response with a body and code
 * "S" calls the activity's successPopup. Any other code shows the server message in a short toast.
 * Failures and empty bodies do nothing.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.module.network.gson.ResponseDataV4;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.login.PasswordChangeActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordChangeResponseCallback implements IResponseRetrofitCallBack<ResponseDataV4, ResponseDataV4> {

    public final PasswordChangeHolder parent;

    public PasswordChangeResponseCallback(PasswordChangeHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<ResponseDataV4> call, Response<ResponseDataV4> response) throws JSONException {
        if (response.isSuccessful() && response.body() != null) {
            ResponseDataV4 responseData = response.body();

            // getCode is called on the result, so a body with a null code throws
            // NullPointerException instead of reaching the toast branch.
            if (responseData.getCode().equals("S")) { // S = success
                parent.activity.successPopup();
            } else {
                // Requires a non-null message, since toString is called on it; the toast uses the
                // activity's stored context.
                Toast.makeText(parent.activity.mContext, responseData.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseDataV4> call, Throwable t) {

    }
}
