/*
 * Reacts to the comment field of the free talk detail screen gaining focus. A logged-in user gets
 * the comment dim overlay. Otherwise an analytics event with the article number is sent, the login
 * popup opens, needsRefresh is set and the input is hidden, emptied and unfocused. Losing focus
 * does nothing beyond the timing events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkDetailFocusListener implements View.OnFocusChangeListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailFocusListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$7", "onFocusChange");
        if (hasFocus) {
            if (UserSession.getInstance().isLogin()) {
                activity.mentionNickname = activity.mentionNickname;
                activity.parentChildNo = activity.parentChildNo;
                // The parent comment number is read and written back through static accessors on
                // the activity, not through a field.
                FreeTalkDetailActivity.setParentCommentNo(activity, FreeTalkDetailActivity.getParentCommentNo(activity));
                activity.showCommentDim();
            }
            else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_198), FreeTalkDetailActivity.getArticleNo(activity));
                activity.showLoginPopup(activity.mContext, 0);

                // The flag is set before the input is torn down, while the login popup is already
                // showing.
                activity.needsRefresh = true;
                activity.hideCommentInput();
                activity.commentEdit.setText("");
                // Clearing focus lets a later tap fire onFocusChange with hasFocus true again, so
                // the login check repeats on each attempt.
                activity.commentEdit.clearFocus();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$7", "onFocusChange");
    }
}
