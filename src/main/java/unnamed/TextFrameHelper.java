/*
 * A final class grouping one static helper that takes a text information frame and a timestamp.
 */
package unnamed;

import com.brightcove.player.metadata.TextInformationFrame;

public final class TextFrameHelper {
    /**
     * Does nothing.
     */
    public static void setFrameTimestamp(TextInformationFrame frame, long timestamp) {
    }
}
