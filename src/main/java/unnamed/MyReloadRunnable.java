package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Reloads the profile page when the page asks for it.
 */
public class MyReloadRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;

    public MyReloadRunnable(OtherProfileActivity.WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.loadProfile();
    }
}
