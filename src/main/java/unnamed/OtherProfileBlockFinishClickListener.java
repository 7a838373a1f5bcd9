/*
 * Dialog button listener that finishes the activity reached through host.owner, whichever button
 * was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class OtherProfileBlockFinishClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public OtherProfileBlockFinishClickListener(DialogHost owner) {
        this.host = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.owner.activity.finish();
    }
}
