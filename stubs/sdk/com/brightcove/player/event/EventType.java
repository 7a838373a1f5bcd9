// Stand-in for the Brightcove player SDK (its own repository, needs an account): the event names the stand-in player sends.
package com.brightcove.player.event;

public final class EventType {
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String DID_PLAY = "didPlay";
    public static final String DID_PAUSE = "didPause";
    public static final String DID_STOP = "didStop";

    private EventType() {
    }
}
