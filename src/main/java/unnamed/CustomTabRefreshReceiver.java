/*
 * Forwards a received broadcast to the owning CustomTabMainActivity as a refresh intent, carrying
 * over the broadcast's URL extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.CustomTabMainActivity;

public class CustomTabRefreshReceiver extends BroadcastReceiver {
    public final CustomTabMainActivity activity;

    public CustomTabRefreshReceiver(final CustomTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final Intent refresh = new Intent(this.activity, CustomTabMainActivity.class);
        refresh.setAction(CustomTabMainActivity.REFRESH_ACTION);
        refresh.putExtra(CustomTabMainActivity.EXTRA_URL,
                intent.getStringExtra(CustomTabMainActivity.EXTRA_URL));
        // CLEAR_TOP with SINGLE_TOP makes an already running instance get the refresh through
        // onNewIntent instead of a new instance being created.
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(refresh);
    }
}
