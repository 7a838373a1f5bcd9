package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Stores the token the page sends as {"authToken": ...}, as the colour chip screen does.
 * From the notice detail bridge the page asks for the token instead: it is handed back through
 * onAuthTokenCallBack(token, callback).
 */
public class AuthTokenRunnable implements Runnable {
    public final JsBridgeBase bridge;
    public final String token;
    public final NoticeDetailActivity.NoticeDetailWebBridge noticeBridge;

    public AuthTokenRunnable(JsBridgeBase bridge, String token) {
        this.bridge = bridge;
        this.token = token;
        this.noticeBridge = null;
    }

    public AuthTokenRunnable(NoticeDetailActivity.NoticeDetailWebBridge bridge, String callback) {
        this.bridge = bridge;
        this.token = callback;
        this.noticeBridge = bridge;
    }

    @Override
    public void run() {
        if (noticeBridge != null) {
            String apctToken = bridge.preference.getData("apct_token");
            noticeBridge.activity.webView.loadUrl("javascript:onAuthTokenCallBack('" + apctToken + "','" + token + "')");
            return;
        }
        JsonObject json = new Gson().fromJson(token, JsonObject.class);
        bridge.preference.saveData("apct_token", json.get("authToken").getAsString());
    }
}
