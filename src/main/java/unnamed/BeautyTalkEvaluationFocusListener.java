/*
 * Reacts to the comment field of the evaluation detail screen gaining focus. A logged-in user gets
 * the comment dim overlay. Otherwise an analytics event with the article number is sent, the login
 * popup opens, and the input is hidden, emptied and unfocused. Losing focus does nothing beyond
 * the timing events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationFocusListener implements View.OnFocusChangeListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkEvaluationFocusListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Start and end use the same key and bracket the whole handler; there is no early return,
        // so endEvent is always reached.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$8", "onFocusChange");
        if (hasFocus) {
            if (UserSession.getInstance().isLogin()) {
                activity.replyNickname = activity.replyNickname;
                activity.replyUserNo = activity.replyUserNo;
                activity.parentCommentNo = activity.parentCommentNo;
                activity.showCommentDim();
            }
            else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_191), activity.no);
                activity.showLoginPopup(activity.mContext, 0);

                // The flag is raised before the input is torn down, while the login popup is
                // already showing.
                activity.loginPending = true;
                activity.hideCommentInput();
                activity.etComment.setText("");
                // Dropping focus means a later tap fires onFocusChange with hasFocus true again,
                // so the login check runs on every new attempt.
                activity.etComment.clearFocus();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$8", "onFocusChange");
    }
}
