package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Calls openWithdraw on the bridge's activity when run.
 */
public class MyActivityRunnable implements Runnable {
    public final MyActivity.JsBridge task;
    public MyActivityRunnable(MyActivity.JsBridge jsBridge) {
        task = jsBridge;
    }

    @Override public void run() {
        MyActivity.openWithdraw(task.activity);
    }
}
