/*
 * Handles the back, home and options icons in the free-talk detail header. Taps that come too
 * close together are dropped first. The options icon then branches on login state and post
 * ownership to choose a dialog. Every path, including the early return, closes the agent event it
 * opened.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.BaseCompatActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailHeaderClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailHeaderClickListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$1", "onClick");
        // Clicks on this view within 1000 ms of the last accepted one are dropped. The end event
        // is still sent before returning, so every startEvent gets its endEvent.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$1", "onClick");
            return;
        }
        // Any id other than the three listed matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;

            case R.id.ivHome:
                activity.goHome();
                break;

            case R.id.ivOption:
                if (UserSession.getInstance().isLogin()) {
                    String userNo = ((BaseCompatActivity) activity).preference.getData("user_no");
                    // The owner dialog opens only when the stored user_no equals the post's
                    // userNo. A missing post or missing post author falls back to the other-user
                    // dialog.
                    if (activity.talk == null || activity.talk.getUserNo() == null) {
                        activity.showOtherDialog();
                        break;
                    } else if (!userNo.equals(activity.talk.getUserNo())) {
                        activity.showOtherDialog();
                        break;
                    } else {
                        activity.showOwnerDialog();
                        break;
                    }
                } else {
                    // A guest gets the login popup, and needsRefresh is set, as in the comment
                    // input handler.
                    activity.showLoginPopup(activity.mContext, 0);
                    activity.needsRefresh = true;
                    break;
                }
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$1", "onClick");
    }
}
