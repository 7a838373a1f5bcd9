/*
 * Flips the stored push consent flag once the server answers a push setting change, then sends the
 * new value to the TMS push service on a background thread, shows a toast, refreshes the
 * activity's toggles and records an analytics event. The response status and body are not
 * inspected, so any answer that reaches onResponse counts as a change. onFailure does nothing, so
 * the saved flag and the toggles stay as they were.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.interfaces.IResponseRetrofitCallBack;
import com.alvobex.colortailor.module.tms.TMSSetConfigTask;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.setting.PushSettingActivity;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class PushSettingAgreeResponseCallback implements IResponseRetrofitCallBack {

    public final PushSettingActivity pushSettingActivity;

    public PushSettingAgreeResponseCallback(PushSettingActivity pushSettingActivity) {

        this.pushSettingActivity = pushSettingActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws JSONException {
        // The old value drives every later step: "Y" becomes "N", and any other text, including
        // "N", becomes "Y".
        String previousSetting = ((BaseCompatActivity) this.pushSettingActivity).preference.getData("push_yn");
        ((BaseCompatActivity) this.pushSettingActivity).preference.saveData("push_yn", previousSetting.equals("Y") ? "N" : "Y");

        AsyncTask<Void, Void, Void> tmsCallTask;

        try {
            // Built inside the try, so if building or starting the task throws, the preference has
            // already been flipped but the TMS call and the toast are skipped and the error is
            // only logged.
            tmsCallTask = new TMSSetConfigTask(
                    BaseCompatActivity.mContext
                    , previousSetting.equals("Y") ? "N" : "Y"
                    , ((BaseCompatActivity) this.pushSettingActivity).preference.getData("agreement4Yn")
                    , PushSettingActivity.getCallback(this.pushSettingActivity)
                    , "noti");
            tmsCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Toast.makeText(BaseCompatActivity.mContext, this.pushSettingActivity.getString(R.string.setting_toast_push_change), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            NetworkLog.e(e.toString());
        }

        // Runs after the try whatever happened there, so the toggles always follow the preference
        // that was just saved.
        PushSettingActivity.refreshPushToggles(this.pushSettingActivity);
        // The tracked boolean is the new state: true when the old value was not "Y".
        PushSettingActivity.trackPushSetting(this.pushSettingActivity, R.string.category_setting_10, !previousSetting.equals("Y"));
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
