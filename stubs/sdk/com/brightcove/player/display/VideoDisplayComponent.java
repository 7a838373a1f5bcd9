// Stand-in for the Brightcove player SDK (its own repository, needs an account): the display of a video view.
package com.brightcove.player.display;

public class VideoDisplayComponent {
}
