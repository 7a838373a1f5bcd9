/*
 * Broadcast receiver tied to one CustomTabActivity; every broadcast it receives finishes that
 * activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.CustomTabActivity;

public class CustomTabCloseReceiver extends BroadcastReceiver {
    public final CustomTabActivity activity;

    public CustomTabCloseReceiver(CustomTabActivity customTabActivity) {
        this.activity = customTabActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored; receiving a broadcast is enough to close the
        // activity.
        this.activity.finish();
    }
}
