/*
 * Follow button handler on another user's profile. It reads the activity's isFollow flag and calls
 * unfollow when the flag is true or followUser when it is false, between matching monitoring start
 * and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Follows the user, or unfollows when already following.
 */
public class FollowClickListener implements View.OnClickListener {
    public final OtherProfileActivity activity;

    public FollowClickListener(OtherProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$2", "onClick");
        // The flag is not changed here; the request callbacks update it.
        if (activity.isFollow) {
            activity.unfollow();
        } else {
            activity.followUser();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/OtherProfileActivity$2", "onClick");
    }
}
