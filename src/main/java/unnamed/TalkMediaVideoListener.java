/*
 * Brightcove player event listener that prepares the video for its view holder through the
 * activity and starts playback, but only while the holder's video view is attached to a window.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.adapter.TalkMediaDetailAdapter;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public class TalkMediaVideoListener implements EventListener {
	
	public final TalkMediaDetailActivity talkMediaDetailActivity;
	public final TalkMediaDetailAdapter.TalkMediaViewHolder videoHolder;
	
	public TalkMediaVideoListener(TalkMediaDetailActivity talkMediaDetailActivity, TalkMediaDetailAdapter.TalkMediaViewHolder videoHolder) {
		this.talkMediaDetailActivity = talkMediaDetailActivity;
		this.videoHolder = videoHolder;
	}
	
	@Override
	public void processEvent(Event event) {
		// A view that is not attached to a window is left untouched, so processing an event for it
		// neither prepares nor starts anything.
		if (videoHolder.bcVideoView.isAttachedToWindow()) {
			talkMediaDetailActivity.prepareVideo(videoHolder);
			videoHolder.bcVideoView.start();
		}
	}
	
}
