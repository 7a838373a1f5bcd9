/*
 * A dialog button handler that finishes the owner's splash activity, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final SplashVersionCallback owner;

    public FinishOnClickListener(SplashVersionCallback owner) {this.owner = owner;}

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        owner.splashActivity.finish();
    }
}
