/*
 * Reports the holder's playback position, then reposts itself on the holder's handler after 100 ms
 * for as long as the player exists and is playing.
 */
package unnamed;



/**
 * 재생 중에는 0.1초마다 재생 위치를 알린다.
 */
public class PlaybackProgressRunnable implements Runnable {
    public final VideoPlayerView holder;

    public PlaybackProgressRunnable(VideoPlayerView holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.reportPlaybackPosition();
        if (holder.player != null && holder.player.isPlaying()) {
            holder.mHandler.postDelayed(this, 100);
        }
    }
}
