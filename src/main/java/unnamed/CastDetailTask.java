/*
 * A runnable that holds a string from the cast detail JS bridge. When it runs, it opens the notice
 * detail with that string on the bridge's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailTask implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge bridge;
    public final String data;

    public CastDetailTask(CastDetailActivity.CastDetailJsBridge castDetailJsBridge, String data) {
        this.bridge = castDetailJsBridge;
        this.data = data;
    }

    /**
     * The cast requires bridgeContext to be a CastDetailActivity; any other context throws
     * ClassCastException.
     */
    public void run() {
        ((CastDetailActivity) this.bridge.bridgeContext).openNoticeDetail(this.data);
    }
}
