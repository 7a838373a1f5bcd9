/*
 * Handles a click for EventDetailSubActivity, wrapped in an IMQA start and end event pair. A
 * logged-in user gets the comment input. Otherwise an analytics event is sent, the login popup is
 * shown, loginPending is set, and the input is hidden and emptied.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailLoginClickListener implements View.OnClickListener {
    public final EventDetailSubActivity activity;

    public EventDetailLoginClickListener(EventDetailSubActivity eventDetailSubActivity) {
        this.activity = eventDetailSubActivity;
    }

    @Override
    public void onClick(View view) {
        String eventName;
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$4", "onClick");
        if (UserSession.getInstance().isLogin()) {
            this.activity.replyNickname = this.activity.replyNickname;
            this.activity.replyUserNo = this.activity.replyUserNo;
            this.activity.replyCommentNo = this.activity.replyCommentNo;
            this.activity.showCommentInput();
        } else {
            // Logs the tap with the activity's eventCode as the third argument before asking the
            // user to log in.
            GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_145), this.activity.getString(R.string.action_212), this.activity.eventCode);
            this.activity.showLoginPopup(this.activity.mContext, 0);
            this.activity.loginPending = true;
            this.activity.hideCommentInput();
            // Clears and unfocuses the field so it holds no text once it is hidden.
            this.activity.commentEditText.setText("");
            this.activity.commentEditText.clearFocus();
        }
        // Uses the same name as startEvent above, which keeps the start and end calls paired.
        eventName = "com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$4";
        IMQAMpmAgent.getInstance().endEvent(eventName, "onClick");
    }
}
