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
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$8", "onFocusChange");
        // Only gaining focus acts; losing focus just brackets the event.
        if (hasFocus) {
            // A logged-in user gets the comment menu and dim overlay, with the current reply
            // target applied again.
            if (UserSession.getInstance().isLogin()) {
                BeautyTalkEvaluationDetailActivity.setReplyNickname(activity, BeautyTalkEvaluationDetailActivity.getReplyNickname(activity));
                BeautyTalkEvaluationDetailActivity.showCommentMenu(activity, BeautyTalkEvaluationDetailActivity.getReplyUserNo(activity));
                BeautyTalkEvaluationDetailActivity.setParentCommentNo(activity, BeautyTalkEvaluationDetailActivity.getParentCommentNo(activity));
                BeautyTalkEvaluationDetailActivity.showCommentDim(activity);
            }
            else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_191), BeautyTalkEvaluationDetailActivity.getArticleNo2(activity));
                activity.showLoginPopup(BeautyTalkEvaluationDetailActivity.getContext(activity), 0);

                // Marks the login as pending, then hides and empties the input so nothing typed
                // stays behind.
                BeautyTalkEvaluationDetailActivity.setLoginPending(activity, true);
                BeautyTalkEvaluationDetailActivity.hideCommentInput(activity);
                BeautyTalkEvaluationDetailActivity.getCommentEditText(activity).setText("");
                // clearFocus calls this listener again with hasFocus false, which does nothing, so
                // there is no loop.
                BeautyTalkEvaluationDetailActivity.getCommentEditText(activity).clearFocus();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$8", "onFocusChange");
    }
}
