/*
 * Deferred task that hands the colour string captured from the page to the bridge's activity
 * through openMyColorChip when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the saved colour chip the page picked.
 */
public class MyColorChipRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String color;

    public MyColorChipRunnable(MyActivity.JsBridge bridge, String color) {
        this.bridge = bridge;
        this.color = color;
    }

    @Override
    public void run() {
        bridge.activity.openMyColorChip(color);
    }
}
