/*
 * Reacts to a player event for one media item. When the holder's bcVideoView is still attached to
 * a window, the activity prepares it through prepareVideoView and playback then starts; a detached
 * view is left untouched.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

public class VideoEventListener implements EventListener {
    public final BrandMediaDetailActivity activity;
    public final BrandMediaDetailAdapter.MediaViewHolder holder;

    public VideoEventListener(BrandMediaDetailActivity activity, BrandMediaDetailAdapter.MediaViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void processEvent(Event event) {
        if (holder.bcVideoView.isAttachedToWindow()) {
            activity.prepareVideoView(holder);

            holder.bcVideoView.start();
        }
    }
}
