/*
 * Deferred task that stores a request number, kind, sub type and position from the page and
 * forwards them to openTalkMedia on the bridge's activity when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the media viewer for the bridge's activity, passing the page's four values in order.
 */
public class MyTalkMediaRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String requestNo;
    public final String requestKind;
    public final String subType;
    public final String position;

    /**
     * Position stays a string here; nothing in this class checks or parses any of the values.
     */
    public MyTalkMediaRunnable(MyActivity.JsBridge bridge, String requestNo, String requestKind, String subType, String position) {
        this.bridge = bridge;
        this.requestNo = requestNo;
        this.requestKind = requestKind;
        this.subType = subType;
        this.position = position;
    }

    @Override
    public void run() {
        bridge.activity.openTalkMedia(requestNo, requestKind, subType, position);
    }
}
