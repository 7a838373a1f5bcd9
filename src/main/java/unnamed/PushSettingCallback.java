/*
 * Handles the reply to a push-setting change. Either outcome of the request hides the activity's
 * progress indicator. A reply whose code is S is applied: the screen shows the requested on/off
 * state and tracks the change.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PushSettingCallback implements IResponseRetrofitCallBack {
    public final PushSettingActivity activity;
    public final boolean enabled;

    public PushSettingCallback(PushSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            // An unsuccessful response or a null body skips the whole block, including
            // progressOFF, so the indicator is only hidden here on a usable body.
            if (response.isSuccessful() && response.body() != null) {
                this.activity.progressOFF();
                // The body is re-parsed from its toString text. It must be JSON with a code key,
                // or the error falls into the catch below and is only logged.
                JSONObject result = new JSONObject(response.body().toString());
                // The code is compared ignoring case, so "s" counts too. Any other code leaves the
                // UI unchanged.
                if ("S".equalsIgnoreCase(result.getString("code"))) {
                    this.activity.setEtiquetteUI(this.enabled);
                    PushSettingActivity.trackPushSetting(activity, R.string.category_setting_11, enabled);
                }
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }
}
