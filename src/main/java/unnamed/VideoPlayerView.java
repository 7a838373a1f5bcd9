/*
 * Shows a video player above a blurred thumbnail backdrop, with both pinned to fill this
 * ConstraintLayout, and wraps the player's play, pause, stop, mute, filter, rotation and seek
 * calls. Loading a URI fills the backdrop, reads the duration from the player and reports it to
 * the callback. Starting playback reports the position. Stopping rewinds to leftHandle, which is
 * kept within the duration, and methods that use the player need the player that destroy clears.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.alvobex.shorclip.Adapter.SingleCallback;

public class VideoPlayerView extends androidx.constraintlayout.widget.ConstraintLayout {

    //local
    public VideoBlurView player = null;
    public View backgroundView = null;
    public boolean backgroundEnabled = true;
    public Uri videoUri = null;
    public int videoDuration = 0;
    /**
     * Below zero means no handle is set; seekToLeftHandle clamps it, so -1 seeks to 0.
     */
    public float leftHandle = -1;

    //callback
    public SingleCallback defaultCallback = null;
    public SingleCallback callback = null;

    //ProgressRunnable
    public Handler mHandler = new Handler();
    public Runnable progressRunnable = new PlaybackProgressRunnable(this);

    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public void destroy(){
        // Pauses and rewinds to the left handle while the player still exists, before it is
        // stopped and cleared.
        setStop();

        if(player != null) {
            player.stop();
            player.onPause();
        }
        removeAllViews();
        if(player != null) {
            player = null;
        }
    }
    /**
     * Lazily creates a PlayerSingleCallback tied to this view; it is separate from the callback
     * passed to setCallback, which receives the 100 and 101 reports.
     */
    public SingleCallback getCallback() {
        if(defaultCallback == null) {
            initCallback();
        }
        return defaultCallback;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void init(Context context){
        initLayoutParams();
        initChildViews(context);
    }

    public boolean isPlaying(){
        return player.isPlaying();
    }

    public void seekToLeftHandle(float leftHandle){

        // Clamps into [0, videoDuration]; the raw value is still passed on below, where
        // seekToOtherHandle clamps it the same way.
        this.leftHandle = Math.min(videoDuration, Math.max(0,leftHandle));

        seekToOtherHandle(leftHandle);

    }

    // Seeks to the rounded position, clamped to the video duration
    public void seekToOtherHandle(float otherHandle){
        // Adding 0.5 before truncating rounds non-negative values: with videoDuration 5000, 1234.6
        // becomes 1235, 6000.4 becomes 5000 and -3 becomes 0.
        int seekTo = Math.min(videoDuration, Math.max(0, (int) (otherHandle + 0.5f)));
        if (player.getCurrentPosition() != seekTo)
            player.seekTo(seekTo);
    }

    public void setCallback(SingleCallback callback) {
        this.callback = callback;
    }

    public void setFilteridx(int idx){
        player.setGlFilteridx(idx);
    }

    public void setMute(boolean wasPlaying){
        player.setMute(wasPlaying);
    }

    /**
     * Returns whether the player still plays after pausing, so false means the pause took effect
     * or nothing was playing.
     */
    public boolean setPause(){
        if (player == null) return false;
        if(player.isPlaying()) {
            player.pause();
            return player.isPlaying();
        }
        return false;
    }

    /**
     * Reports the start position once through reportPlaybackPosition; returns true at once if
     * already playing.
     */
    public boolean setPlay(boolean muteState) {
        if (!player.isPlaying()) {
            player.setMute(muteState);
            player.start();
            reportPlaybackPosition();
            return player.isPlaying();
        } else {
            return true;
        }
    }

    public boolean setStop(){
        if(player == null) return false;
        if(player.isPlaying()) {
            setPause();
            seekToLeftHandle(leftHandle);
        }
        return player.isPlaying();
    }


    public void setVideoRotation(int degree) {
        player.setVideoRotation(degree);
        seekToLeftHandle(leftHandle);
    }

    public void setVideoUri(Context context, Uri uri){
        videoUri = uri;
        // The thumbnail is read from the URI's path, so the URI must name a local file path.
        Drawable drawable = BlurUtils.blur(context, ThumbnailUtils.createVideoThumbnail(videoUri.getPath(), 2));
        backgroundView.setBackground(drawable);
        int videoDuration = player.setVideoURI(videoUri);
        player.requestFocus();
        setVideoDuration(videoDuration);
    }

    //--------------------------
    // LOCAL FUNCTIONS
    //--------------------------
    public final void initLayoutParams() {
        // A view built in code has no layout params yet, so when called from the constructor this
        // takes the MATCH_PARENT fallback.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if(lp == null) {
            NetworkLog.e("initLayout : lp is null");
            lp = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        }

        if(lp != null) {
            matchParentConstraints(lp);
            setLayoutParams(lp);
        } else {
            NetworkLog.e("initLayout : lp is null 2");
        }
    }
    public final void reportPlaybackPosition(){
        if(player == null) return;
        if(callback == null) return;
        if (!player.isPlaying()) return;
        int playbackPosition = player.getCurrentPosition();
        // Sent only while playing with a callback set; code 101 carries the position.
        callback.onSingleCallback(101, playbackPosition);
    }

    public final void initCallback() {
        NetworkLog.d("callback : initCallback()");
        if(defaultCallback != null) return;
        defaultCallback = new PlayerSingleCallback(this);
    }

    public final void initChildViews(Context context) {
        // backgroundEnabled is already true here because field initializers run before the
        // constructor calls init; the null checks stop repeated calls from adding duplicate
        // children.
        if (backgroundEnabled && backgroundView == null) {
            backgroundView = new View(context);
            Constraints.LayoutParams lp = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            matchParentConstraints(lp);
            backgroundView.setLayoutParams(lp);
            addView(backgroundView);
        }
        if(player == null) {
            player = new VideoBlurView(context);
            Constraints.LayoutParams lp = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            matchParentConstraints(lp);
            player.setLayoutParams(lp);
            addView(player);
            player.setZOrderMediaOverlay(true);
        }
    }

    public final LayoutParams matchParentConstraints(LayoutParams lp) {
        // Pins all four edges to the parent so that, with MATCH_PARENT sizes, the child fills this
        // layout.
        lp.leftToLeft = LayoutParams.PARENT_ID;
        lp.rightToRight = LayoutParams.PARENT_ID;
        lp.topToTop = LayoutParams.PARENT_ID;
        lp.bottomToBottom = LayoutParams.PARENT_ID;
        return lp;
    }

    public final void setVideoDuration(int duration) {
        player.requestLayout();
        videoDuration = duration;
        // Code 100 carries the new duration; nothing is sent if no callback is set yet.
        if(callback != null) callback.onSingleCallback(100, videoDuration);
    }
}
