/*
 * Runnable that asks the MyActivity held by the given JS bridge to open the profile of the user
 * with this id.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyUserProfileRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String id;

    public MyUserProfileRunnable(MyActivity.JsBridge jsBridge, String id) {
        this.bridge = jsBridge;
        this.id = id;
    }

    public void run() {
        this.bridge.activity.openUserProfile(this.id);
    }
}
