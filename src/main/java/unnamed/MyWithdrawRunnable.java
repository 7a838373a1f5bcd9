/*
 * Runnable that calls openWithdraw on the MyActivity held by the given JS bridge when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyWithdrawRunnable implements Runnable {
    public final MyActivity.JsBridge task;
    public MyWithdrawRunnable(MyActivity.JsBridge jsBridge) {
        task = jsBridge;
    }

    @Override public void run() {
        task.activity.openWithdraw();
    }
}
