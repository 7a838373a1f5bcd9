/*
 * Shows the page's message as a short toast. The field named activity holds the JsBridge, and the
 * toast uses that bridge's own activity as its context.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyPopToastRunnable implements Runnable {
    public final MyActivity.JsBridge activity;
    public final String message;

    public MyPopToastRunnable(MyActivity.JsBridge activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
