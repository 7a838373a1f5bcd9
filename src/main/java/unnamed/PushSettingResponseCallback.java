/*
 * Loads push setting types into the settings screen. A successful reply hides the progress
 * indicator, is converted to a PushTypeObject with the activity's Gson, and is passed to
 * setAllPushTypeUI.
 */
package unnamed;

import com.alvobex.colortailor.module.network.gson.PushTypeObject;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class PushSettingResponseCallback implements IResponseRetrofitCallBack {
    public final PushSettingActivity activity;

    public PushSettingResponseCallback(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                this.activity.progressOFF();
                // The body is turned back into a string with toString and parsed again, so that
                // string must be the JSON of a PushTypeObject.
                PushTypeObject pushTypes = PushSettingActivity.getGson(this.activity).fromJson(response.body().toString(), PushTypeObject.class);
                this.activity.setAllPushTypeUI(pushTypes);
            }
        } catch (Exception e) {
            // Any exception, including a parse error, is only logged.
            NetworkLog.e(e.toString());
        }

    }
}
