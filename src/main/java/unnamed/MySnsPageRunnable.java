/*
 * Deferred task that passes the string captured from the page unchanged to openSnsPage on the
 * bridge's activity when run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MySnsPageRunnable implements Runnable {
    public final MyActivity.JsBridge holder;
    public final String message;

    public MySnsPageRunnable(MyActivity.JsBridge holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.openSnsPage(message);
    }
}
