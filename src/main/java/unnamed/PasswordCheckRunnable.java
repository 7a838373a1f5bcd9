/*
 * Runs PasswordCheckActivity's password-find flow on the activity held by the given bridge.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;

public class PasswordCheckRunnable implements Runnable
{
    public final PasswordCheckActivity.PasswordCheckBridge owner;

    public PasswordCheckRunnable(PasswordCheckActivity.PasswordCheckBridge owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The activity is taken from the bridge when run() executes, not when the runnable is
        // created.
        PasswordCheckActivity.openPasswordFindFromBridge(owner.activity);
    }
}
