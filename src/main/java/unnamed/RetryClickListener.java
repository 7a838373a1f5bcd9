/*
 * Negative-button handler for the network retry dialog. It marks the dialog as no longer showing
 * and reports false to the retry listener unless the hosting activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.nhn.android.naverlogin.connection.NetworkState;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final NetworkState.RetryListener listener;

    public RetryClickListener(Context context, NetworkState.RetryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before the finishing check, so it resets even when the listener is
        // skipped.
        NetworkState.retryDialogShowing = false;

        if (context instanceof Activity) {
            // A finishing activity suppresses the callback; a context that is not an Activity
            // always gets it.
            if (((Activity) context).isFinishing()) return;
        }
        this.listener.onResult(false);
    }
}
