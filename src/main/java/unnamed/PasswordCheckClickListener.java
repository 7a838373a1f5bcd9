/*
 * Closes the password-check activity on click. The finish call is bracketed by start and end
 * events on the monitoring agent, using a fixed class-path label and "onClick".
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.web.PasswordCheckActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PasswordCheckClickListener implements View.OnClickListener {

    public final PasswordCheckActivity activity;

    public PasswordCheckClickListener(PasswordCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/PasswordCheckActivity$1", "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/PasswordCheckActivity$1", "onClick");
    }
}
