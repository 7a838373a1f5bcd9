// Stand-in for the Brightcove player SDK (its own repository, needs an account): a view that holds a play list of videos and a play state; nothing is decoded.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The position changes only through seekTo and never advances while playing is true, unlike the
 * SDK's view, whose position follows playback.
 */
public class BaseVideoView extends FrameLayout {
    private final List<Video> videos = new ArrayList<>();
    private final EventEmitter eventEmitter = new EventEmitter();
    private final VideoDisplayComponent videoDisplay = new VideoDisplayComponent();
    private final ImageView stillView;
    private BrightcoveMediaController mediaController;
    private boolean playing;
    private int position;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stillView = new ImageView(context);
        addView(stillView);
    }

    public void add(Video video) {
        videos.add(video);
        eventEmitter.emit(EventType.DID_SET_VIDEO);
    }

    public void clear() {
        videos.clear();
        playing = false;
    }

    public List<Video> getList() {
        return videos;
    }

    public void start() {
        if (videos.isEmpty()) return;
        playing = true;
        eventEmitter.emit(EventType.DID_PLAY);
    }

    public void pause() {
        playing = false;
        eventEmitter.emit(EventType.DID_PAUSE);
    }

    public void stopPlayback() {
        playing = false;
        eventEmitter.emit(EventType.DID_STOP);
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void removeListeners() {
        eventEmitter.off();
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ImageView getStillView() {
        return stillView;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public void setMediaController(BrightcoveMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }
}
