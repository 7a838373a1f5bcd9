/*
 * Deferred task that, when run, opens the profile for a stored id on the activity reached through
 * the given holder.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class ProfileRunnable implements Runnable {
    public final String profileId;
    public final OtherProfileActivity.ProfileRefreshHolder holder;

    public ProfileRunnable(OtherProfileActivity.ProfileRefreshHolder holder, String profileId) {
		this.holder = holder;
        this.profileId = profileId;
    }

    @Override
    public void run() {
        this.holder.activity.openProfile(this.profileId);
    }
}
