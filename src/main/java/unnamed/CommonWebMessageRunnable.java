/*
 * Runnable through which the web bridge hands a message string, unchanged, to its
 * CommonWebActivity's openExternalUrl.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.CommonWebActivity;

public class CommonWebMessageRunnable implements Runnable {

    public final CommonWebActivity.CommonBridge aBridge;
    public final String aMessage;

    public CommonWebMessageRunnable(CommonWebActivity.CommonBridge aBridge, String aMessage) {
        this.aBridge = aBridge;
        this.aMessage = aMessage;
    }

    @Override
    public void run() {
        aBridge.activity.openExternalUrl(aMessage);
    }
}
