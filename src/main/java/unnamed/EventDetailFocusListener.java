/*
 * Reacts to a view on an EventDetailSubActivity gaining focus: if the user session is logged in,
 * the activity's comment input is shown; otherwise an event is sent through getmGaUtils with a
 * category, an action and the activity's eventCode, a login popup is raised, loginPending is set,
 * and the comment input is hidden, emptied and unfocused. Each call is wrapped in matching
 * IMQAMpmAgent start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailFocusListener implements View.OnFocusChangeListener{
    public final EventDetailSubActivity activity;
    public EventDetailFocusListener(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$3", "onFocusChange");
        if (hasFocus) {
            if(UserSession.getInstance().isLogin()) {
                activity.replyNickname = activity.replyNickname;
                activity.replyUserNo = activity.replyUserNo;
                activity.replyCommentNo = activity.replyCommentNo;
                activity.showCommentInput();
            } else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_212), activity.eventCode);
                activity.showLoginPopup(activity.mContext, 0);
                activity.loginPending = true;
                activity.hideCommentInput();
                activity.commentEditText.setText("");
                // Dropping focus fires this listener again with hasFocus false, and that call only
                // passes through the monitoring calls.
                activity.commentEditText.clearFocus();
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$3", "onFocusChange");
    }
}
