/*
 * Handles the reply to switching all push notifications on or off. On a success code it updates
 * the toggles and records an analytics event for the chosen state.
 */
package unnamed;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PushTypeAllCallback implements IResponseRetrofitCallBack {

    public final PushSettingActivity activity;
    public final boolean enabled;

    public PushTypeAllCallback(PushSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // The indicator is hidden here only for successful non-empty replies, and in
                // onFailure. Other replies leave it showing.
                activity.progressOFF();
                // The body is parsed again from its string form; a missing "code" key throws and
                // is only logged.
                JSONObject myObject = new JSONObject(response.body().toString());
                if ("S".equalsIgnoreCase(myObject.getString("code"))) {
                    activity.setAllPushUI(enabled);
                    PushSettingActivity.trackPushSetting(activity, R.string.category_setting_12, enabled);
                }
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }
}
