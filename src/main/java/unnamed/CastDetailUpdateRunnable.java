/*
 * Runnable that, when run, casts the bridge's bridgeContext to CastDetailActivity and hands the
 * stored value to openExternalUrl, so bridgeContext must be that activity or the cast throws.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailUpdateRunnable implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge parent;
    public final String value;
    public CastDetailUpdateRunnable(CastDetailActivity.CastDetailJsBridge aParent, String value) {
        this.parent = aParent;
        this.value = value;
    }

    @Override
    public void run() {
        ((CastDetailActivity) this.parent.bridgeContext).openExternalUrl(this.value);
    }
}
