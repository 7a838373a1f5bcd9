/*
 * Runnable that carries an SNS URL from the profile web bridge and hands it to the bridge's
 * activity to open when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Opens the user's SNS page.
 */
public class SnsPageRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;
    public final String snsUrl;

    public SnsPageRunnable(OtherProfileActivity.WebBridge bridge, String snsUrl) {
        this.bridge = bridge;
        this.snsUrl = snsUrl;
    }

    @Override
    public void run() {
        bridge.activity.openSnsPage(snsUrl);
    }
}
