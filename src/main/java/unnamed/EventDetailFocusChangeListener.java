/*
 * Handles the comment input gaining focus. A logged-in user gets the comment view. A logged-out
 * user causes an analytics event, the login popup and the loginPending flag, and the comment view
 * is hidden and the input emptied and unfocused. This repeats the logged-out branch of
 * EventDetailCommentInputClickListener.
 */
package unnamed;

import android.view.View;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;
import io.ralvotro.mpm.IMQAMpmAgent;

public class EventDetailFocusChangeListener implements View.OnFocusChangeListener {
    public final EventDetailActivity activity;

    public EventDetailFocusChangeListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$3", "onFocusChange");
        // Losing focus does nothing apart from the timing calls.
        if (hasFocus) {
            if (UserSession.getInstance().isLogin()) {
                activity.showCommentView();
            } else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_212), activity.eventCode);
                activity.showLoginPopup(activity.mContext, 0);
                activity.loginPending = true;
                activity.hideCommentView();
                activity.commentInput.setText("");
                // Clearing focus can call back into this listener with hasFocus false, and that
                // call only records timing.
                activity.commentInput.clearFocus();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$3", "onFocusChange");
    }
}
