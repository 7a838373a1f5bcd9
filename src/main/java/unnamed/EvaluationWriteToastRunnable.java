/*
 * Shows a short toast on the write-evaluation screen, first cancelling any toast the activity
 * still holds so messages replace each other instead of queueing. The new toast is stored back on
 * the activity for the next call.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

public class EvaluationWriteToastRunnable implements Runnable {
    public final BeautyTalkEvaluationWriteActivity activity;
    public final String message;

    public EvaluationWriteToastRunnable(BeautyTalkEvaluationWriteActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.activity.toast != null) {
            this.activity.toast.cancel();
        }
        this.activity.toast = Toast.makeText(this.activity.mContext, this.message, Toast.LENGTH_SHORT);
        this.activity.toast.show();
    }
}
