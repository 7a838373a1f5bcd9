/*
 * Handles the home screen's notice click by sending an analytics event named by a string resource
 * and then opening NoticeListWebActivity. The monitoring agent's start and end calls share one
 * event key and surround both steps, so the measured time covers the event and the activity
 * launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.web.NoticeListWebActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NoticeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$31", "onClick");

        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_34));
        // The intent is built with the application context but started from the activity, so it
        // launches into the activity's own task.
        Intent notice = new Intent(activity.getApplicationContext(), NoticeListWebActivity.class);
        activity.startActivity(notice);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$31", "onClick");
    }
}
