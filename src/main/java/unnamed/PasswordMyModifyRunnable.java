/*
 * Carries a PasswordCheckBridge and the prevPw string. When run, it passes the bridge's activity
 * and prevPw unchanged to PasswordCheckActivity.openPersonalInfoModifyFromBridge.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;

public class PasswordMyModifyRunnable implements Runnable {
    public final PasswordCheckActivity.PasswordCheckBridge bridge;
    public final String prevPw;

    public PasswordMyModifyRunnable(PasswordCheckActivity.PasswordCheckBridge bridge, String prevPw) {
        this.bridge = bridge;
        this.prevPw = prevPw;
    }

    @Override
    public void run() {
        PasswordCheckActivity.openPersonalInfoModifyFromBridge(bridge.activity, prevPw);
    }
}
