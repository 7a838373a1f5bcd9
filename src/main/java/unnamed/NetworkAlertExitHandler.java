package unnamed;

import android.content.DialogInterface;

/**
 * The alert's button closes the splash, since the app can't go on without the network.
 */
public class NetworkAlertExitHandler implements DialogInterface.OnClickListener {
    public final NetworkAlertRunnable owner;

    public NetworkAlertExitHandler(NetworkAlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.host.activity.finish();
    }
}
