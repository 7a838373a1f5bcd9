/*
 * Closes the activity held by the given web script bridge when run. As a Runnable, it can be
 * posted to whichever thread the caller chooses.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class FinishActivityRunnable implements Runnable {
    public final EventDetailSubActivity.JsBridge owner;

    public FinishActivityRunnable(EventDetailSubActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
