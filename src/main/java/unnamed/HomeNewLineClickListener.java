/*
 * Opens the new-line list screen from the home screen. It first logs one analytics event and wraps
 * the whole tap in an MPM timing event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.list.NewLineActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class HomeNewLineClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeNewLineClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$21", "onClick");
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_home_19));
        // The Intent is built from the application context, but startActivity runs on the
        // activity, so it starts inside the activity's own task.
        Intent intent = new Intent(activity.getApplicationContext(), NewLineActivity.class);
        activity.startActivity(intent);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$21", "onClick");
    }
}
