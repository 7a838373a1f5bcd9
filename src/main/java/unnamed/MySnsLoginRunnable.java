package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Signs in again with the stored token when the page's SNS login page asks for it.
 */
public class MySnsLoginRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;

    public MySnsLoginRunnable(MyActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.autoSignIn();
    }
}
