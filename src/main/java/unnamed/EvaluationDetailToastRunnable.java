/*
 * Runnable that shows a message on the evaluation detail screen as a short toast, keeping it in
 * the activity's toast field.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

/**
 * Shows the message as a short toast, replacing the one still showing.
 */
public class EvaluationDetailToastRunnable implements Runnable {
    public final BeautyTalkEvaluationDetailActivity activity;
    public final String message;

    public EvaluationDetailToastRunnable(BeautyTalkEvaluationDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Cancelling the stored toast first means a burst of messages shows only the latest one.
        if (activity.toast != null) activity.toast.cancel();
        activity.toast = Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT);
        activity.toast.show();
    }
}
