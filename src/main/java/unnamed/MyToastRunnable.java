package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Shows message as a short toast, replacing the one the activity showed last.
 */
public class MyToastRunnable implements Runnable {
    public final MyActivity activity;
    public final String message;

    public MyToastRunnable(MyActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity.mToast != null) {
            activity.mToast.cancel();
        }
        activity.mToast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        activity.mToast.show();
    }
}
