/*
 * Task that calls openPouch on the OtherProfileActivity held by the given refresh holder.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class OtherProfileRefreshRunnable implements Runnable {
    public final OtherProfileActivity.ProfileRefreshHolder holder;

    public OtherProfileRefreshRunnable(OtherProfileActivity.ProfileRefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.openPouch();
    }
}
