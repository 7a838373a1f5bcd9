package unnamed;

import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

/**
 * Caches the loaded video under key in the adapter and adds it to the holder's player view.
 */
public class BrightcoveCallback extends VideoListener {
    public final BrandMediaDetailAdapter adapter;
    public final String key;
    public final BrandMediaDetailAdapter.MediaViewHolder holder;

    public BrightcoveCallback(BrandMediaDetailAdapter adapter, String key, BrandMediaDetailAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onVideo(Video video) {
        adapter.mVideoMaps.put(key, video);
        holder.bcVideoView.add(video);
    }
}
