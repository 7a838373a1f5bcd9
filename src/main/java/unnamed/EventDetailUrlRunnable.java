package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * When run, calls openProfile with the url on the activity held in the bridge's this$0 field.
 */
public class EventDetailUrlRunnable implements Runnable {
  public final EventDetailActivity.Bridge owner;

  public final String url;

  public EventDetailUrlRunnable(EventDetailActivity.Bridge owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public void run() {
    EventDetailActivity.openProfile(owner.this$0, url);
  }
}
