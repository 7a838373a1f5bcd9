/*
 * Deferred task holding a page code from the page; when run it passes the code unchanged to
 * updatePage on the bridge's activity.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Applies the page code the page moved into.
 */
public class MyPageMoveRunnable implements Runnable {
    public final MyActivity.JsBridge bridge;
    public final String pageCode;

    public MyPageMoveRunnable(MyActivity.JsBridge bridge, String pageCode) {
        this.bridge = bridge;
        this.pageCode = pageCode;
    }

    @Override
    public void run() {
        bridge.activity.updatePage(pageCode);
    }
}
