/*
 * Opens MyActivity's review dialog with the message string the page sent, passing it unchanged
 * through the bridge's activity field.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MyRelationProductsRunnable implements Runnable {
    public final MyActivity.JsBridge holder;
    public final String message;

    public MyRelationProductsRunnable(MyActivity.JsBridge holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.showReviewDialog(message);
    }
}
