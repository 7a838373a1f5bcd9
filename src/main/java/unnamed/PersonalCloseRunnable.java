/*
 * Holds a PersonalInfoBridge and, when run, finishes the PersonalInfoModifyActivity that the
 * bridge refers to.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

public class PersonalCloseRunnable implements Runnable {
    public final PersonalInfoModifyActivity.PersonalInfoBridge bridge;

    public PersonalCloseRunnable(PersonalInfoModifyActivity.PersonalInfoBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.finish();
    }
}
