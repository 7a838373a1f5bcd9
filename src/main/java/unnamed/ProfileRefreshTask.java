/*
 * Runnable that, when run, calls openPasswordFind on the activity held by the given
 * ProfileRefreshHolder.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class ProfileRefreshTask implements Runnable {

    public final OtherProfileActivity.ProfileRefreshHolder task;

    public ProfileRefreshTask(OtherProfileActivity.ProfileRefreshHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.openPasswordFind();
    }
}
