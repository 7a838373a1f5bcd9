package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Opens password find for the activity held by the bridge.
 */
public class MyActivityRunnable2 implements Runnable {
    public final MyActivity.JsBridge host;

    public MyActivityRunnable2(MyActivity.JsBridge jsBridge) {
        this.host = jsBridge;
    }

    @Override // java.lang.Runnable
    public void run() {
        MyActivity.openPasswordFind(this.host.activity);
    }
}
