/*
 * Has the bridge's activity reload its app version when it is posted to run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

public class EventDetailRefreshRunnable implements Runnable {
    public final EventDetailActivity.WebBridge task;
    
    public EventDetailRefreshRunnable(EventDetailActivity.WebBridge task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // Reaches the activity through the bridge's activity field rather than holding its own
        // reference.
        task.activity.loadAppVersion();
    }
}
