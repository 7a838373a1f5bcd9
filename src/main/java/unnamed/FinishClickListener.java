/*
 * Dialog button handler that finishes the activity reached through the owning task's host,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final NetworkAlertTask owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.host.activity.finish();
    }

    public FinishClickListener(NetworkAlertTask owner) {
        this.owner = owner;
    }
}
