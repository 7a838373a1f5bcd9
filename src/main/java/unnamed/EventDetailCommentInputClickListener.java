/*
 * Gates the event comment input on login. A logged-in user gets the comment view. A guest instead
 * triggers an analytics event, the login popup and a reset of the input.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailCommentInputClickListener implements View.OnClickListener {

    public final EventDetailActivity activity;


    public EventDetailCommentInputClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$4", "onClick");
        // UserSession is checked on each click, so after logging in the next tap opens the comment
        // view.
        if (UserSession.getInstance().isLogin()) {

            activity.replyNickname = activity.replyNickname;
            activity.replyUserNo = activity.replyUserNo;
            activity.replyCommentNo = activity.replyCommentNo;

            activity.showCommentView();
        } else {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_212), activity.eventCode);
            activity.showLoginPopup(activity.mContext, 0);
            // loginPending is raised once the popup is shown. The comment view is then hidden and
            // its text and focus are cleared, so no half-written comment stays in the field.
            activity.loginPending = true;
            activity.hideCommentView();
            activity.commentInput.setText("");
            activity.commentInput.clearFocus();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$4", "onClick");
    }
}
