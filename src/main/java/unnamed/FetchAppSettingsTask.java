/*
 * Refreshes app settings for one application id on a background thread. It parses any cached
 * settings JSON stored under appId, then gets fresh JSON from FetchedAppSettingsManager and caches
 * it. Afterwards it may warn about an SDK update, queries gatekeepers, logs an activation event,
 * calls pL.update, records SUCCESS or ERROR, and calls FetchedAppSettingsManager.e.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchAppSettingsTask implements Runnable {
    public final Context context;
    public final String appId;
    public final String applicationId;

    public FetchAppSettingsTask(Context context, String appId, String applicationId) {
        this.context = context;
        this.appId = appId;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        JSONObject settingsJSON = null;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
        String settingsKey = this.appId;
        uM fetchedAppSettings = null;
        String settingsJSONString = sharedPreferences.getString(settingsKey, null);
        // If the cached string cannot be parsed, the error is only logged; fetchedAppSettings then
        // stays null and the update-message step is skipped.
        if (!Utility.isNullOrEmpty(settingsJSONString)) {
            try {
                settingsJSON = new JSONObject(settingsJSONString);
            } catch (JSONException je) {
                Utility.logd("FacebookSDK", je);
            }
            if (settingsJSON != null) {
                fetchedAppSettings = FetchedAppSettingsManager.a(this.applicationId, settingsJSON);
            }
        }
        // settingsJSON is reused for the fresh result. The cache under appId is overwritten only
        // when that result is non-null, so a null result keeps the old entry.
        settingsJSON = FetchedAppSettingsManager.a(this.applicationId);
        if (settingsJSON != null) {
            FetchedAppSettingsManager.a(this.applicationId, settingsJSON);
            sharedPreferences.edit().putString(this.appId, settingsJSON.toString()).apply();
        }
        // The update message comes from the cached settings parsed earlier, not from the fresh
        // ones; a() acts as a flag that a(true) sets, so once it is set the warning is skipped.
        if (fetchedAppSettings != null) {
            String sdkUpdateMessage = fetchedAppSettings.getSdkUpdateMessage();
            if (!FetchedAppSettingsManager.a() && sdkUpdateMessage != null && sdkUpdateMessage.length() > 0) {
                FetchedAppSettingsManager.a(true);
                Log.w(FetchedAppSettingsManager.b(), sdkUpdateMessage);
            }
        }
        FetchedAppGateKeepersManager.queryAppGateKeepers(this.applicationId, true);
        jL.logActivateAppEvent();
        pL.update();
        // The state is SUCCESS only if the manager's map c() contains applicationId at this point;
        // otherwise it is ERROR.
        FetchedAppSettingsManager.d().set(FetchedAppSettingsManager.c().containsKey(this.applicationId) ? FetchedAppSettingsManager.FetchAppSettingState.SUCCESS : FetchedAppSettingsManager.FetchAppSettingState.ERROR);
        FetchedAppSettingsManager.e();
    }
}
