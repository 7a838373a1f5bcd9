package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Reloads the My page when the page asks for it.
 */
public class MyPageReloadRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;

    public MyPageReloadRunnable(MyActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.loadWebPage();
    }
}
