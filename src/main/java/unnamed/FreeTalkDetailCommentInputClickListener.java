/*
 * Handles a tap on the comment input of the free-talk detail screen. A logged-in user gets the
 * comment dim layer. A guest triggers an analytics event, the login popup and a cleared, hidden
 * comment input.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailCommentInputClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentInputClickListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$8", "onClick");
        boolean isLogin = UserSession.getInstance().isLogin();
        if (isLogin) {
            activity.needsRefresh = activity.needsRefresh;
            activity.parentChildNo = activity.parentChildNo;
            activity.parentCommentNo = activity.parentCommentNo;
            activity.showCommentDim();
        } else {
            // The analytics event takes its category and action from string resources and carries
            // the article number as its value.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_198), activity.articleNo);
            activity.showLoginPopup(activity.mContext, 0);
            // needsRefresh is set to true, the same flag the header handler's login branch sets.
            // The text is emptied and focus cleared so no half-typed comment stays behind the
            // popup.
            activity.needsRefresh = true;
            activity.hideCommentInput();
            activity.commentEdit.setText("");
            activity.commentEdit.clearFocus();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$8", "onClick");
    }
}
