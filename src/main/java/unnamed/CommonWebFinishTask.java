/*
 * A runnable that finishes the web activity it reaches through the given bridge. It stores only
 * the bridge reference.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

public class CommonWebFinishTask implements Runnable {
    public final CommonWebActivity.CommonBridge bridge;

    public CommonWebFinishTask(CommonWebActivity.CommonBridge commonBridge) {
        this.bridge = commonBridge;
    }

    public void run() {
        // activity is read when this runs.
        this.bridge.activity.finish();
    }
}
