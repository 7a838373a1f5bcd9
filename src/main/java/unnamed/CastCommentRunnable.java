/*
 * Deferred call that passes three strings to CastDetailActivity.startReply when run. The bridge's
 * bridgeContext is cast to CastDetailActivity only at run time, so a bridge built around any other
 * context fails with ClassCastException then, not when this object is created.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastCommentRunnable implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge listener;
    public final String first;
    public final String second;
    public final String third;
    public CastCommentRunnable(CastDetailActivity.CastDetailJsBridge listener, String first, String second, String third) {
        this.listener = listener;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        ((CastDetailActivity) this.listener.bridgeContext).startReply(first, second, third);
    }
}
