package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * onAuthToken of two pages. The profile page hands over a new token as {"authToken": ...}, which
 * is stored; the notice page asks for the stored token, which goes back to its
 * onAuthTokenCallBack(token, arg) with the argument it sent.
 */
public class AuthTokenRunnable implements Runnable {
    public final JsBridgeBase bridge;
    public final String value;

    public AuthTokenRunnable(OtherProfileActivity.WebBridge bridge, String token) {
        this.bridge = bridge;
        this.value = token;
    }

    public AuthTokenRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String callbackArg) {
        this.bridge = bridge;
        this.value = callbackArg;
    }

    @Override
    public void run() {
        if (bridge instanceof NoticeDetailActivity.NoticeDetailWebBridge) {
            String token = bridge.preference.getData("apct_token");
            ((NoticeDetailActivity.NoticeDetailWebBridge) bridge).activity.webView.loadUrl(
                    "javascript:onAuthTokenCallBack(" + JSONObject.quote(token) + "," + JSONObject.quote(value) + ")");
            return;
        }
        JsonObject json = new Gson().fromJson(value, JsonObject.class);
        bridge.preference.saveData("apct_token", json.get("authToken").getAsString());
    }
}
