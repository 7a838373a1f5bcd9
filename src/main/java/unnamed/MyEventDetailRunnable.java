package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the event detail for the code the page sent.
 */
public class MyEventDetailRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String code;

    public MyEventDetailRunnable(MyActivity.JsBridge bridge, String code) {
        this.bridge = bridge;
        this.code = code;
    }

    @Override
    public void run() {
        bridge.activity.openEventDetail(code);
    }
}
