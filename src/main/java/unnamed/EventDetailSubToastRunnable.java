/*
 * Shares the activity's toast field across runs, so at most one toast from this screen is live and
 * the field ends holding the latest one.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

/**
 * 이전 토스트를 취소하고 새 토스트 메시지를 표시한다.
 */
public class EventDetailSubToastRunnable implements Runnable {

    public final EventDetailSubActivity activity;
    public final String message;

    public EventDetailSubToastRunnable(EventDetailSubActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        // The toast is built from the activity's mContext, which must be set when this runs.
        activity.toast = Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
