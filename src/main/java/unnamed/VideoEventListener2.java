/*
 * Brightcove event listener for one media item in the vote media detail list. It hides the item's
 * thumbnail and sets the ExoPlayer behind the display to repeat the current item. It then records
 * whether the video has an audio track and asks the activity to play that holder.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.trendlip.VoteMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.VoteMediaDetailAdapter;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class VideoEventListener2 implements EventListener {
    public final VoteMediaDetailActivity activity;
    public final VoteMediaDetailAdapter.MediaViewHolder holder;

    public VideoEventListener2(VoteMediaDetailActivity activity, VoteMediaDetailAdapter.MediaViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }
    @Override
    public void processEvent(Event pGetEvent) {
        if (holder.getResumePlay()) {
            holder.ivVideoThumbnailView.setVisibility(View.GONE);
        } else {
            holder.ivVideoThumbnailView.setVisibility(View.GONE);
        }

        VideoDisplayComponent codec = holder.bcVideoView.getVideoDisplay();

        // Only an ExoPlayer-backed display whose player is a SimpleExoPlayer goes further. Any
        // other display leaves the repeat mode, the audio flag and playback untouched.
        if (codec instanceof ExoPlayerVideoDisplayComponent) {
            ExoPlayer player = ((ExoPlayerVideoDisplayComponent) codec).getExoPlayer();
            if (player instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) player).setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
                // A non-null audio format counts as the video having audio and is recorded as
                // YesNo.YES; otherwise YesNo.NO is recorded.
                if (((SimpleExoPlayer) player).getAudioFormat() != null) {
                    holder.setVideoHasAudio(YesNo.YES);
                } else {
                    holder.setVideoHasAudio(YesNo.NO);
                }
                activity.playVideo(holder);
            }
        }
    }
}
