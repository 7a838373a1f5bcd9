// Stand-in for the Brightcove player SDK (its own repository, needs an account): the ExoPlayer-backed video view, here the plain stand-in view.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerTextureVideoView extends BaseVideoView {
    public BrightcoveExoPlayerTextureVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
