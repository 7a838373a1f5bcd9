/*
 * Decides what a tap on the comment area does. A logged-in user gets the dim layout shown. A guest
 * is logged to analytics and shown the login popup, and has the comment panel hidden with its text
 * cleared and unfocused. The whole handler runs between an IMQA start and end event.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CastDetailClickListener implements View.OnClickListener {
    public final CastDetailActivity activity;

    public CastDetailClickListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$3", "onClick");
        if (UserSession.getInstance().isLogin()) {
            activity.replyNickname = activity.replyNickname;
            activity.replyUserNo = activity.replyUserNo;
            activity.replyCommentNo = activity.replyCommentNo;
            activity.showDimLayout();
        } else {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_202), activity.castNo);
            activity.showLoginPopup(activity.mContext, 0);
            // The flag is set right after the popup is shown, so the activity can tell that a
            // login prompt is pending.
            activity.pendingLoginPopup = true;
            activity.hideCommentPanel();
            activity.commentEditText.setText("");
            activity.commentEditText.clearFocus();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$3", "onClick");
    }
}
