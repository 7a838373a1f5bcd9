package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

/**
 * Captures title, URL and share text so prepareReply can run later on the bridge's outer activity.
 */
public class EventDetailSubReplyRunnable implements Runnable {
	
	public final EventDetailSubActivity.JsBridge eventDetailSubTask;
	public final String title;
	public final String url;
	public final String shareText;
	
	public EventDetailSubReplyRunnable(EventDetailSubActivity.JsBridge eventDetailTask, String title, String url, String shareText) {
		this.eventDetailSubTask = eventDetailTask;
		this.title = title;
		this.url = url;
		this.shareText = shareText;
	}
	
	@Override
	public void run() {
		// activity is the activity owning the JsBridge; the call uses the values captured at
		// construction.
		eventDetailSubTask.activity.prepareReply(title, url, shareText);
	}
	
}
