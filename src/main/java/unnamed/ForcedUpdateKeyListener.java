/*
 * Key listener for the splash dialog. Back finishes the splash activity and consumes the key; any
 * other key returns false, so the dialog handles it as usual.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.alvobex.colortailor.ui.activity.SplashActivity;

/**
 * Back on the forced-update dialog closes the app instead of the dialog.
 */
public class ForcedUpdateKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;

    public ForcedUpdateKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            // Returning true stops the dialog's own back handling, so the dialog is not simply
            // cancelled.
            return true;
        }
        return false;
    }
}
