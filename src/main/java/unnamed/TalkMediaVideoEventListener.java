/*
 * Brightcove event listener for one video row in the media detail pager. When it fires, it hides
 * the row's thumbnail. If the player under the view is a SimpleExoPlayer inside an
 * ExoPlayerVideoDisplayComponent, it sets the video to loop, records on the view holder whether
 * the video has audio, and tells the activity the audio check is done. With any other display or
 * player type, the loop and audio steps are skipped and the activity is not notified.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.media.adapter.TalkMediaDetailAdapter;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class TalkMediaVideoEventListener implements EventListener {
    public final TalkMediaDetailActivity activity;
    public final TalkMediaDetailAdapter.TalkMediaViewHolder holder;

    public TalkMediaVideoEventListener(TalkMediaDetailActivity activity, TalkMediaDetailAdapter.TalkMediaViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void processEvent(Event event) {
        // The thumbnail is hidden whatever getResumePlay returns.
        if (holder.getResumePlay()) {
            holder.ivVideoThumbnailView.setVisibility(View.GONE);
        } else {
            holder.ivVideoThumbnailView.setVisibility(View.GONE);
        }
        VideoDisplayComponent videoDisplay = holder.bcVideoView.getVideoDisplay();
        if (videoDisplay instanceof ExoPlayerVideoDisplayComponent) {
            ExoPlayer player = ((ExoPlayerVideoDisplayComponent) videoDisplay).getExoPlayer();
            if (player instanceof SimpleExoPlayer) {
                SimpleExoPlayer exoPlayer = (SimpleExoPlayer) player;
                // REPEAT_MODE_ONE makes the player loop the current video.
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                // getAudioFormat is null when the player has no selected audio format, which is
                // recorded as NO.
                if (exoPlayer.getAudioFormat() != null) {
                    holder.setVideoHasAudio(MediaTypes.YES);
                } else {
                    holder.setVideoHasAudio(MediaTypes.NO);
                }

                // The activity is called only after the audio flag is set, so it reads the result
                // on the holder.
                activity.onVideoAudioChecked(holder);
            }
        }
    }
}
