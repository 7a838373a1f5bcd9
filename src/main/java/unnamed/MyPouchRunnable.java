package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the pouch search when the page's pouch button is tapped.
 */
public class MyPouchRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;

    public MyPouchRunnable(MyActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.openPouch();
    }
}
