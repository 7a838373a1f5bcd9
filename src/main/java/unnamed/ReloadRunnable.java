/*
 * When run, asks the activity held by the given JsBridge to send the app version.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class ReloadRunnable implements Runnable {
    public final EventDetailSubActivity.JsBridge owner;

    public ReloadRunnable(EventDetailSubActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.sendAppVersion();
    }
}
