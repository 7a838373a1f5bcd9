/*
 * Closes the withdraw screen when the bound view is tapped, wrapped in a pair of performance
 * events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.login.WithdrawActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WithdrawFinishClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawFinishClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/login/WithdrawActivity$1", "onClick");
        // The screen finishes with no further check or confirmation.
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/login/WithdrawActivity$1", "onClick");
    }
}
