/*
 * Shows message as a short toast for JoinActivity, first cancelling any toast kept in
 * activity.toast so only the newest stays visible, then storing the new toast there for the next
 * call.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.login.JoinActivity;

public class JoinToastTask implements Runnable {
    public final JoinActivity activity;
    public final String message;

    public JoinToastTask(JoinActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.toast != null) activity.toast.cancel();
        activity.toast = Toast.makeText(BaseCompatActivity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
