// Stand-in for the Brightcove player SDK (its own repository, needs an account): the controller of a video view, built from a layout.
package com.brightcove.player.mediacontroller;

import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController {
    private final BaseVideoView videoView;
    private final int layoutId;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        this.videoView = videoView;
        this.layoutId = layoutId;
    }

    public BaseVideoView getVideoView() {
        return videoView;
    }
}
