package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * When run, calls openProfile with the url on the activity held in the bridge's activity field.
 */
public class EventDetailUrlRunnable implements Runnable {
  public final EventDetailActivity.WebBridge owner;

  public final String url;

  public EventDetailUrlRunnable(EventDetailActivity.WebBridge owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public void run() {
    owner.activity.openProfile(url);
  }
}
