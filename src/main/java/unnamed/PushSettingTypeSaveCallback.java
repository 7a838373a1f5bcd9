/*
 * Receives the server reply to saving the chosen push types. When the JSON body carries code "S"
 * in any letter case, it applies those types to the activity's toggles; any other code leaves the
 * UI unchanged. The progress indicator is turned off on failure and on a successful response that
 * has a body.
 */
package unnamed;

import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * PushSettingActivity — applies the push type UI when the server answers with code "S".
 */
public class PushSettingTypeSaveCallback implements IResponseRetrofitCallBack {

    public final PushSettingActivity activity;
    public final ArrayList pushTypes;

    public PushSettingTypeSaveCallback(PushSettingActivity activity, ArrayList pushTypes) {
        this.activity = activity;
        this.pushTypes = pushTypes;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressOFF();
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        try {
            if (response.isSuccessful() && response.body() != null) {
                activity.progressOFF();
                // The body's toString is parsed as JSON; a parse error or a missing "code" key
                // falls into the catch and is only logged, after progress is already off.
                JSONObject jsonObj = new JSONObject(response.body().toString());

                String code = jsonObj.getString("code");

                if ("S".equalsIgnoreCase(code)) {
                    activity.setPushTypeUI(pushTypes);
                }
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }
    }
}
