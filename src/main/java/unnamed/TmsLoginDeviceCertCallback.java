/*
 * Logs the TMS login call's raw result code, then logs success at debug level for "000" or failure
 * at error level for any other code, null included.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class TmsLoginDeviceCertCallback implements APIManager.APICallback {
    public final GlobalApplication application;

    public TmsLoginDeviceCertCallback(GlobalApplication app) {
        this.application = app;
    }

    @Override
    public void response(String code, JSONObject data) {

        // Logged before the check because the failure line below does not include the code, so
        // this is the only place the actual failing value shows up.
        NetworkLog.d("TMS-PUSH", "doTmsLoginJob() code => " + code);

        if ("000".equals(code)) {
            NetworkLog.d("TMS-PUSH", "doTmsLoginJob() DeviceCert SUCCESS!!");
        } else {
            NetworkLog.e("TMS-PUSH", "doTmsLoginJob() FAIL!!");
        }
    }
}
