/*
 * Runnable that, when run, calls openWithdraw on the activity held by the given holder. The
 * holder's activity field is read at run time, not at construction.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity.ProfileRefreshHolder;
import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class OtherProfileUpdateTask implements Runnable{
    public final ProfileRefreshHolder holder;

    public OtherProfileUpdateTask(ProfileRefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.openWithdraw();
    }
}
