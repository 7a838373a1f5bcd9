/*
 * Runnable that opens a user profile from the cast detail bridge. It casts the bridge's context to
 * the cast detail activity and passes both stored arguments unchanged. The cast throws
 * ClassCastException if that context is of any other type.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailUserProfileRunnable implements Runnable {
    public final CastDetailActivity.CastDetailJsBridge owner;
    public final String firstArg;
    public final String secondArg;

    public CastDetailUserProfileRunnable(CastDetailActivity.CastDetailJsBridge owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        ((CastDetailActivity) owner.bridgeContext).openUserProfile(firstArg, secondArg);
    }
}
