/*
 * Click handler for the settings control on MyActivity: it sends an analytics event named by the
 * action_41 string, then starts SettingActivity, with both steps bracketed by start and end timing
 * events.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.my.MyActivity;
import com.alvobex.colortailor.ui.activity.setting.SettingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Opens settings from the My screen.
 */
public class MySettingClickListener implements View.OnClickListener {
    public final MyActivity activity;

    public MySettingClickListener(MyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/my/MyActivity$2", "onClick");
        // The analytics event goes out before the intent is built, so it is recorded even if
        // starting settings throws.
        GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.action_41));
        // The static context must already be set when the user clicks, or this throws a
        // NullPointerException.
        Intent i = new Intent(BaseCompatActivity.mContext.getApplicationContext(), SettingActivity.class);
        activity.startActivity(i);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/my/MyActivity$2", "onClick");
    }
}
