/*
 * Logs an analytics event, then opens the BP login screen from the main login screen, all inside
 * an IMQA start/end event pair.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.login.BpLoginActivity;
import com.alvobex.colortailor.ui.activity.login.LoginActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class LoginToBpLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginToBpLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$9", "onClick");
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_login_04),
                activity.getString(R.string.action_13));
        Intent intent = new Intent(activity, BpLoginActivity.class);
        // Request code 101 identifies this launch when its result comes back to the login
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 101);
        // Passing zero for both the enter and exit animations switches screens with no transition.
        activity.overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/LoginActivity$9", "onClick");
    }
}
