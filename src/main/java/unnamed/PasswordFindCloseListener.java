/*
 * Close button on the password-recovery screen. The click finishes PasswordFindActivity between
 * IMQA start and end events keyed by the same string.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.PasswordFindActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PasswordFindCloseListener implements View.OnClickListener {
    public final PasswordFindActivity activity;

    public PasswordFindCloseListener(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/PasswordFindActivity$1", "onClick");
        // finish only closes this activity; Android then shows the previous activity in the task,
        // if there is one.
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/PasswordFindActivity$1", "onClick");
    }
}
