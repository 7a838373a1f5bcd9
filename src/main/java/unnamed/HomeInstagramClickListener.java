/*
 * Click handler on the home screen that logs an analytics event and then opens a fixed external
 * web page, with the whole handler timed as one performance agent event.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class HomeInstagramClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeInstagramClickListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent instanceSP = IMQAMpmAgent.getInstance();
        instanceSP.startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$35", "onClick");
        // The category and action labels come from string resources, so the logged names follow
        // the app's localized strings.
        GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_home_38), this.activity.getString(R.string.action_home_12));
        // An implicit VIEW intent lets the system pick whichever app handles the URL.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/example_brand/")));
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$35", "onClick");
    }
}
