package unnamed;

import com.alvobex.colortailor.module.tms.TMSSetConfigTask;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/**
 * Hands the TMS SetConfig result ("000" = success) to the task's callback, when it has one.
 */
public class TmsSetConfigCallback implements APIManager.APICallback {
    public final TMSSetConfigTask task;

    public TmsSetConfigCallback(TMSSetConfigTask task) {
        this.task = task;
    }

    @Override
    public void response(String code, JSONObject json) {
        NetworkLog.i("TMSSetConfigTask:::" + task.mType + " code => " + code);
        if (task.mTMSCallback != null) {
            task.mTMSCallback.onTMSSetConfig("000".equals(code));
        }
    }
}
