/*
 * Handles the write button on the talk main screen. Logged-out users get the login popup and an
 * analytics event naming whichever talk tab is visible. Logged-in users pass a 1000 ms ClickGuard
 * check. Then they get the write option dialog on the beauty tab, or a checkTalkTemp("T", null)
 * call on the free tab.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.TalkMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkMainClickListener implements View.OnClickListener {
    public final TalkMainActivity activity;

    public TalkMainClickListener(TalkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$1", "onClick");
        // Login is checked before ClickGuard, so taps while logged out are never throttled and
        // always show the popup.
        if (!UserSession.getInstance().isLogin()) {
            activity.showLoginPopup(activity.mContext, 0);

            // If neither fragment is visible, no event is sent, but the popup has already been
            // shown.
            if(activity.beautyTalkFragment.isVisible()) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_151), activity.getString(R.string.talk_category_beauty));
            }
            else if(activity.freeTalkFragment.isVisible()) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_151), activity.getString(R.string.talk_category_free));
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$1", "onClick");
            return;
        }

        // A rejected repeat within 1000 ms ends the event and returns without any action.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$1", "onClick");
            return;
        }

        // The beauty tab is checked first, so if both fragments report visible only the beauty
        // branch runs; if neither does, the click does nothing.
        if(activity.beautyTalkFragment.isVisible()) {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_202));

            activity.showWriteOptionDialog();
        }
        else if(activity.freeTalkFragment.isVisible()) {
            activity.checkTalkTemp("T", null);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/TalkMainActivity$1", "onClick");
    }
}
