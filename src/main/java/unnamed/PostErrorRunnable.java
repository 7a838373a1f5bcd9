/*
 * Replaces any toast the activity is currently showing with a new short toast of the given
 * message, and stores the new toast back on the activity.
 */
package unnamed;

import android.widget.Toast;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 안내 메시지를 토스트로 보여준다.
 */
public class PostErrorRunnable implements Runnable {
    public final BeautyTalkTipWriteActivity activity;
    public final String message;

    public PostErrorRunnable(BeautyTalkTipWriteActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Cancelling the previous toast first keeps quick successive messages from queuing one
        // after another.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        activity.toast = Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
