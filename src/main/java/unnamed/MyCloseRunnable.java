package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Closes the screen when the page asks to close.
 */
public class MyCloseRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;

    public MyCloseRunnable(MyActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.finish();
    }
}
