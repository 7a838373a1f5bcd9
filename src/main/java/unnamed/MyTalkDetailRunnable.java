/*
 * Deferred task that captures four request values from the page and, when run, hands them in the
 * same order to openTalkDetail on the bridge's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens the talk or review detail the page picked.
 */
public class MyTalkDetailRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String requestNo;
    public final String requestTitle;
    public final String requestType;
    public final String requestSubType;

    public MyTalkDetailRunnable(MyActivity.JsBridge bridge, String requestNo, String requestTitle, String requestType, String requestSubType) {
        this.bridge = bridge;
        this.requestNo = requestNo;
        this.requestTitle = requestTitle;
        this.requestType = requestType;
        this.requestSubType = requestSubType;
    }

    @Override
    public void run() {
        // All four are strings, so a swapped argument order would still compile.
        bridge.activity.openTalkDetail(requestNo, requestTitle, requestType, requestSubType);
    }
}
