/*
 * Broadcast receiver that finishes the given login activity on any received intent; the intent's
 * action and extras are not checked.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;

public class BpLoginFinishReceiver extends BroadcastReceiver {
    public final BpLoginActivity activity;

    public BpLoginFinishReceiver(BpLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
