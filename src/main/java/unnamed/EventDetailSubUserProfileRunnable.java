/*
 * Forwards a profile URL from the JsBridge to the owning activity's openUserProfile when run,
 * using the URL captured at construction.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubUserProfileRunnable implements Runnable {
    public final EventDetailSubActivity.JsBridge holder;
    public final String url;

    public EventDetailSubUserProfileRunnable(EventDetailSubActivity.JsBridge holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        holder.activity.openUserProfile(url);
    }
}
