/*
 * When Brightcove delivers a Video, it is added to the view holder's Brightcove video view and the
 * activity's videoHolder is cleared.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

/**
 * BrightcoveVideo Listener
 */
public class VoteMediaVideoListener extends VideoListener {
    public final VoteMediaDetailActivity activity;
    public final VoteMediaDetailAdapter.MediaViewHolder adapterListener;

    public VoteMediaVideoListener(VoteMediaDetailActivity activity, VoteMediaDetailAdapter.MediaViewHolder adapterListener) {
        this.activity = activity;
        this.adapterListener = adapterListener;
    }

    @Override
    public void onVideo(Video video) {
        adapterListener.bcVideoView.add(video);
        // Cleared only after the add, so an exception from add leaves videoHolder set.
        activity.videoHolder = null;
    }
}
