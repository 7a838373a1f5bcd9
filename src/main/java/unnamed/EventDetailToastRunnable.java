/*
 * Shows a short toast on the event detail activity with the given message. It first cancels any
 * toast the activity still holds, so a new message replaces the old one instead of waiting behind
 * it.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 이벤트 상세 Toast Runnable
 */

public class EventDetailToastRunnable implements Runnable {

    public final EventDetailActivity activity;
    public final String message;

    public EventDetailToastRunnable(EventDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {

        // A null field means no earlier toast exists. The new toast is stored back so the next run
        // can cancel it.
        if (activity.toast != null) {
            activity.toast.cancel();
        }

        activity.toast = Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
