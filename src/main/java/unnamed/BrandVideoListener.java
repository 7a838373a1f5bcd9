/*
 * Receives a video delivered through the Brightcove VideoListener callback. It adds the video to
 * the video view of the list item captured at construction, then sets the detail activity's
 * videoHolder field to null.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.home.adapter.BrandMediaDetailAdapter;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

public class BrandVideoListener extends VideoListener {
    public final BrandMediaDetailActivity activity;
    public final BrandMediaDetailAdapter.MediaViewHolder holder;
    
    public BrandVideoListener(BrandMediaDetailActivity activity, BrandMediaDetailAdapter.MediaViewHolder holder) {
        super();
        this.activity = activity;
        this.holder = holder;
    }
    
    @Override
    public void onVideo(Video video) {
        this.holder.bcVideoView.add(video);
        this.activity.videoHolder = null;
    }
}
