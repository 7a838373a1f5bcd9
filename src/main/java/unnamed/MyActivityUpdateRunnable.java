package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Posted to run later, showing the review dialog with message on the holder's activity.
 */
public class MyActivityUpdateRunnable implements Runnable {
    public final MyActivity.MyActivityInnerTask holder;
    public final String message;

    public MyActivityUpdateRunnable(MyActivity.MyActivityInnerTask holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        MyActivity.showReviewDialog(holder.activity, message);
    }
}
