package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * When run, opens profileId through the activity held by the holder.
 */
public class ProfileRunnable implements Runnable {
    public final String profileId;
    public final OtherProfileActivity.RefreshHolder holder;

    public ProfileRunnable(OtherProfileActivity.RefreshHolder holder, String profileId2) {
		this.holder = holder;
        this.profileId = profileId2;
    }

    @Override
    public void run() {
        OtherProfileActivity.openProfile(this.holder.this$0, this.profileId);
    }
}
