package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * When run, opens profileId through the activity held by the holder.
 */
public class ProfileRunnable implements Runnable {
    public final String profileId;
    public final OtherProfileActivity.ProfileRefreshHolder holder;

    public ProfileRunnable(OtherProfileActivity.ProfileRefreshHolder holder, String profileId2) {
		this.holder = holder;
        this.profileId = profileId2;
    }

    @Override
    public void run() {
        this.holder.activity.openProfile(this.profileId);
    }
}
