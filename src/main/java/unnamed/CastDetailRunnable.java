/*
 * Task that opens event details on the cast detail screen, casting the bridge's bridgeContext to
 * CastDetailActivity and passing the bridge message along.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailRunnable implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge holder;
    public final String message;

    public CastDetailRunnable(CastDetailActivity.CastDetailJsBridge holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        ((CastDetailActivity) holder.bridgeContext).openEventDetail(message);
    }
}
