/*
 * Holds a web bridge and four strings captured at construction; when run, it calls openTalkMedia
 * on the bridge's activity with them, so a later run still uses the values given when it was
 * built.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Opens the media viewer, passing the page's four values in order.
 */
public class ImageDetailRunnable implements Runnable {
    /**
     * Only its activity field is used, as the target of openTalkMedia.
     */
    public final OtherProfileActivity.WebBridge bridge;
    public final String requestNo;
    public final String kind;
    public final String type;
    public final String position;

    public ImageDetailRunnable(OtherProfileActivity.WebBridge bridge, String requestNo, String kind, String type, String position) {
        this.bridge = bridge;
        this.requestNo = requestNo;
        this.kind = kind;
        this.type = type;
        this.position = position;
    }

    @Override
    public void run() {
        bridge.activity.openTalkMedia(requestNo, kind, type, position);
    }
}
