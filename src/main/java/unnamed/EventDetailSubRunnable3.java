package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class EventDetailSubRunnable3 implements Runnable {

    public final EventDetailSubActivity.JsBridge owner;
    public final String url;

    public EventDetailSubRunnable3(EventDetailSubActivity.JsBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        // Opening the url through the bridge's activity is wrapped so it can be posted as a
        // Runnable.
        EventDetailSubActivity.openUrl(owner.activity, url);
    }
}
