/*
 * Handles a click on MyActivity's alarm control: a logged-in session opens AlarmListActivity, and
 * anything else shows the activity's login popup with 0 as its second argument.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.my.AlarmListActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Opens the alarm list from the My screen, or the login popup when no one is logged in.
 */
public class MyAlarmClickListener implements View.OnClickListener {
    public final MyActivity activity;

    public MyAlarmClickListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The start and end events share one label pair, so both branches are timed as one event.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/MyActivity$1", "onClick");
        if (UserSession.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, AlarmListActivity.class));
        } else {
            activity.showLoginPopup(activity, 0);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/MyActivity$1", "onClick");
    }
}
