/*
 * When run, passes the activity held by its PersonalInfoBridge to
 * PersonalInfoModifyActivity.openPasswordFindFromBridge. The runnable carries no other data.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PersonalInfoModifyActivity;

public class PersonalPasswordSearchRunnable implements Runnable {
    public final PersonalInfoModifyActivity.PersonalInfoBridge bridge;

    public PersonalPasswordSearchRunnable(PersonalInfoModifyActivity.PersonalInfoBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        PersonalInfoModifyActivity.openPasswordFindFromBridge(bridge.activity);
    }
}
