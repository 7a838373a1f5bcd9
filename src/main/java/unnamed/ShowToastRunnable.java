/*
 * Runnable that shows a short toast with the given message for a tip detail activity. It first
 * cancels any toast the activity still holds, so only the newest message stays up.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

public class ShowToastRunnable implements Runnable {
    public final BeautyTalkTipDetailActivity activity;

    public final String message;

    public ShowToastRunnable(BeautyTalkTipDetailActivity pBeautyTalkTipDetailActivity, String pMessage) {
        this.activity = pBeautyTalkTipDetailActivity;
        this.message = pMessage;
    }

    @Override
    public void run() {
        if (BeautyTalkTipDetailActivity.getToast(activity) != null) {
            BeautyTalkTipDetailActivity.getToast(activity).cancel();
        }
        // The new toast is stored through setToast before it is shown, so the next run can find it
        // and cancel it.
        BeautyTalkTipDetailActivity.setToast(activity, Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT));
        BeautyTalkTipDetailActivity.getToast(activity).show();
    }
}
