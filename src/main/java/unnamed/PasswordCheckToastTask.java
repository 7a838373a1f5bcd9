/*
 * A runnable that shows its stored message as a short toast, using the password check bridge's
 * activity as the context.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;

public class PasswordCheckToastTask implements Runnable {
    public final PasswordCheckActivity.PasswordCheckBridge bridge;
    public final String msg;

    public PasswordCheckToastTask(PasswordCheckActivity.PasswordCheckBridge passwordCheckBridge, String msg) {
        this.bridge = passwordCheckBridge;
        this.msg = msg;
    }

    /**
     * Toast.show needs a thread with a Looper, such as the main thread.
     */
    public void run() {
        Toast.makeText(this.bridge.activity, this.msg, Toast.LENGTH_SHORT).show();
    }
}
