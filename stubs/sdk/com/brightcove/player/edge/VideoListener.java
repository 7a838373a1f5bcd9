// Stand-in for the Brightcove player SDK (its own repository, needs an account): the answer of a catalog look-up.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(String error) {
    }
}
