/*
 * Broadcast receiver that finishes the login screen it was given whenever any broadcast arrives,
 * without reading the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;

public class LoginFinishReceiver extends BroadcastReceiver {
    public final LoginActivity activity;

    public LoginFinishReceiver(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
