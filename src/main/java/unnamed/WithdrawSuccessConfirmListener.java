/*
 * On the dialog's positive button only, marks the session logged out, finishes this task's stacked
 * activities, and opens HomeActivity without a transition; any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;

public class WithdrawSuccessConfirmListener implements DialogInterface.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawSuccessConfirmListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            UserSession.getInstance().setLogin(false);
            // Called before startActivity, so only the existing activities are finished and the
            // new HomeActivity is not part of the cleared stack.
            this.activity.finishAffinity();
            Intent intent = new Intent(this.activity.getApplicationContext(), HomeActivity.class);
            this.activity.startActivity(intent);
            // Passing 0 for both the enter and exit animations turns the animation off for this
            // switch.
            this.activity.overridePendingTransition(0, 0);
            dialog.dismiss();
            this.activity.finish();
        }
    }
}
