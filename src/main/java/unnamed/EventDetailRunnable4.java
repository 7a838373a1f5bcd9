package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * Stores the share data on the activity, then opens the share popup.
 */
public class EventDetailRunnable4 implements Runnable {
    public final EventDetailActivity.WebBridge host;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String linkUrl;
    public EventDetailRunnable4(EventDetailActivity.WebBridge host, String title, String subtitle, String imageUrl, String linkUrl) {
        this.host = host;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    @Override
    public void run() {
        // Order matters: the share fields must be set before the popup is shown.
        EventDetailActivity.setShareInfo(host.activity, title, subtitle, imageUrl, linkUrl);
        EventDetailActivity.showSharePopup(host.activity);
    }
}
