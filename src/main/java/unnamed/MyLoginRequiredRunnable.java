package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Asks the user to log in when the page reports that a login is needed.
 */
public class MyLoginRequiredRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String type;
    public final String loginUrl;

    public MyLoginRequiredRunnable(MyActivity.JsBridge bridge, String type, String loginUrl) {
        this.bridge = bridge;
        this.type = type;
        this.loginUrl = loginUrl;
    }

    @Override
    public void run() {
        bridge.activity.showLoginRequired(bridge.activity, loginUrl, type);
    }
}
