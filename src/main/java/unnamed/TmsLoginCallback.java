/*
 * Logs the outcome of the push login call. The result code "000" is logged at debug level as
 * success, and any other code, including null, is logged at error level as failure. The response
 * object is not read.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

public class TmsLoginCallback implements APIManager.APICallback {
    public final GlobalApplication application;
    public TmsLoginCallback(GlobalApplication application) {
        this.application = application;
    }

    @Override
    public void response(String code, JSONObject response) {
        if ("000".equals(code)) {
            NetworkLog.d("TMS-PUSH", "doTmsLoginJob() Login SUCCESS!!");
        } else {
            NetworkLog.e("TMS-PUSH", "doTmsLoginJob() Login FAIL!!");
        }
    }
}
