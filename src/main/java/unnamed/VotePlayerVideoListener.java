package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

/**
 * Caches the loaded video under key in the adapter and adds it to the holder's player view, if
 * the holder is still attached and bound to that key.
 */
public class VotePlayerVideoListener extends VideoListener {

    public final VoteMediaDetailAdapter adapter;
    public final String key;
    public final VoteMediaDetailAdapter.MediaViewHolder holder;

    public VotePlayerVideoListener(VoteMediaDetailAdapter adapter, String key, VoteMediaDetailAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onVideo(Video video) {
        // A repeated key replaces the earlier cached video.
        adapter.mVideoMaps.put(key, video);
        // Only a holder still attached and bound to this id gets the video.
        if (key.equals(holder.getVideoID()) && holder.itemView.isAttachedToWindow()) {
            holder.bcVideoView.add(video);
        }
    }
}
