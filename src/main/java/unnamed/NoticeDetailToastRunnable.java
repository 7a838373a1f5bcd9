/*
 * Shows a short toast on the notice detail screen and replaces any toast held in activity.toast.
 */
package unnamed;

import android.widget.Toast;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class NoticeDetailToastRunnable implements Runnable {
    public final NoticeDetailActivity activity;
    public final String message;

    public NoticeDetailToastRunnable(NoticeDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The previous toast is cancelled first so messages don't queue up. The new one is stored
        // so the next run can cancel it.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        activity.toast = Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
