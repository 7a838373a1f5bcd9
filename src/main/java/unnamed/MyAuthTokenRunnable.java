package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Stores the token the page sends as {"authToken": ...}, as the colour chip screen does.
 */
public class MyAuthTokenRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String token;

    public MyAuthTokenRunnable(MyActivity.JsBridge bridge, String token) {
        this.bridge = bridge;
        this.token = token;
    }

    @Override
    public void run() {
        JsonObject json = new Gson().fromJson(token, JsonObject.class);
        bridge.preference.saveData("apct_token", json.get("authToken").getAsString());
    }
}
