/*
 * Displays the message it was built with as a toast when run, using the bridge's activity as the
 * toast context.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Shows the page's message as a short toast.
 */
public class PopToastRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge bridge;
    public final String message;

    public PopToastRunnable(OtherProfileActivity.WebBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        // The context comes from the bridge, so the bridge must still hold its activity when this
        // runs.
        Toast.makeText(bridge.activity, message, Toast.LENGTH_SHORT).show();
    }
}
