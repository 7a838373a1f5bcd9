package unnamed;

import com.alvobex.shorclip.Adapter.SingleCallback;

/**
 * Dispatches player view callbacks by the integer code in the first argument.
 */
public class PlayerSingleCallback implements SingleCallback {
    public final VideoPlayerView holder;

    public PlayerSingleCallback(VideoPlayerView videoPlayerView) {
        this.holder = videoPlayerView;
    }

    @Override
    public void onSingleCallback(Object obj, Object obj2) {
        // Code 0 carries a Float left-handle value and seeks to it. Code 2 restarts progress
        // updates only while playing. Code 3 pauses. Other codes are ignored.
        int intValue = ((Integer) obj).intValue();
        if (intValue != 0) {
            if (intValue != 2) {
                if (intValue == 3) {
                    this.holder.setPause();
                    return;
                }
                return;
            } else if (!this.holder.player.isPlaying()) {
                return;
            } else {
                this.holder.mHandler.post(this.holder.progressRunnable);
                return;
            }
        }
        this.holder.leftHandle = ((Float) obj2).floatValue();
        this.holder.seekToLeftHandle(this.holder.leftHandle);
    }
}
