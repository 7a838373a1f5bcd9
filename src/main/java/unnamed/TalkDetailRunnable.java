/*
 * Calls openTalkDetail on the bridge's activity with the article number, view path, kind and type
 * captured at construction. This lets the call be run later as a Runnable with those values
 * unchanged.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Opens the talk or review detail the page picked.
 */
public class TalkDetailRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;
    public final String articleNo;
    public final String viewPath;
    public final String kind;
    public final String type;

    public TalkDetailRunnable(OtherProfileActivity.WebBridge bridge, String articleNo, String viewPath, String kind, String type) {
        this.bridge = bridge;
        this.articleNo = articleNo;
        this.viewPath = viewPath;
        this.kind = kind;
        this.type = type;
    }

    @Override
    public void run() {
        bridge.activity.openTalkDetail(articleNo, viewPath, kind, type);
    }
}
