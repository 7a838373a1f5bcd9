/*
 * Dispatches player callbacks by an Integer code: 0 seeks to a new left handle, 2 reposts
 * progressRunnable while playing, 3 pauses, and any other code is ignored.
 */
package unnamed;

import com.alvobex.shorclip.Adapter.SingleCallback;

public class PlayerSingleCallback implements SingleCallback {
    public final VideoPlayerView holder;

    public PlayerSingleCallback(VideoPlayerView videoPlayerView) {
        this.holder = videoPlayerView;
    }

    @Override
    public void onSingleCallback(Object type, Object value) {
        // A type that is not an Integer throws ClassCastException here.
        int code = ((Integer) type).intValue();
        if (code != 0) {
            if (code != 2) {
                if (code == 3) {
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
        // For code 0 the value must be a Float. It is stored before the seek so the holder keeps
        // the latest handle.
        this.holder.leftHandle = ((Float) value).floatValue();
        this.holder.seekToLeftHandle(this.holder.leftHandle);
    }
}
