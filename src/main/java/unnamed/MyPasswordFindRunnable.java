/*
 * Starts MyActivity's password-find flow for the page bridge, reaching the activity through the
 * bridge's activity field.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyPasswordFindRunnable implements Runnable {
    public final MyActivity.JsBridge host;

    public MyPasswordFindRunnable(MyActivity.JsBridge jsBridge) {
        this.host = jsBridge;
    }

    @Override
    public void run() {
        this.host.activity.goPasswordFind();
    }
}
