/*
 * A runnable that passes a URL received by the profile web bridge to the bridge's activity as its
 * page code.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

public class OtherProfileTask implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;
    public final String url;

    public OtherProfileTask(OtherProfileActivity.WebBridge webBridge, String url) {
        this.bridge = webBridge;
        this.url = url;
    }

    public void run() {
        this.bridge.activity.setPageCode(this.url);
    }
}
