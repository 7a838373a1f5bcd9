/*
 * Runnable that the personal info web bridge uses to call
 * PersonalInfoModifyActivity.openWithdrawFromBridge with the bridge's activity, so that call can
 * be queued and run later.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

public class PersonalInfoModifyRefreshRunnable implements Runnable {

    public final PersonalInfoModifyActivity.PersonalInfoBridge aBridge;

    public PersonalInfoModifyRefreshRunnable(PersonalInfoModifyActivity.PersonalInfoBridge aBridge) {
        this.aBridge = aBridge;
    }

    @Override
    public void run() {
        PersonalInfoModifyActivity.openWithdrawFromBridge(aBridge.activity);
    }
}
