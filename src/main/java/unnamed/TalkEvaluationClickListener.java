package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * TalkEvaluationClickListener
 * ---------------------------
 * Click listener for the comment input of BeautyTalkEvaluationDetailActivity.
 *
 * Without login it shows the login popup and clears the comment input.
 */
public class TalkEvaluationClickListener implements View.OnClickListener {

    public final BeautyTalkEvaluationDetailActivity activity;

    public TalkEvaluationClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$9",
                        "onClick");

        if (UserSession.getInstance().isLogin()) {

            BeautyTalkEvaluationDetailActivity.setReplyNickname(
                    activity, BeautyTalkEvaluationDetailActivity.getReplyNickname(activity));
            BeautyTalkEvaluationDetailActivity.setReplyUserNo(
                    activity, BeautyTalkEvaluationDetailActivity.getReplyUserNo(activity));
            BeautyTalkEvaluationDetailActivity.setParentCommentNo(
                    activity, BeautyTalkEvaluationDetailActivity.getParentCommentNo(activity));

            BeautyTalkEvaluationDetailActivity.showCommentDim(activity);

        } else {

            // Analytics
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_145),
                    activity.getString(R.string.action_191),
                    BeautyTalkEvaluationDetailActivity.getArticleNo2(activity)
            );

            activity.showLoginPopup(
                    BeautyTalkEvaluationDetailActivity.getContext(activity),
                    0
            );

            BeautyTalkEvaluationDetailActivity.setLoginPending(activity, true);
            BeautyTalkEvaluationDetailActivity.hideCommentInput(activity);

            BeautyTalkEvaluationDetailActivity.getCommentEditText(activity).setText("");
            BeautyTalkEvaluationDetailActivity.getCommentEditText(activity).clearFocus();
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$9",
                        "onClick");
    }
}
