/*
 * Routes a tap on the comment input by login state, and brackets the whole tap in start and end
 * performance events. A logged-in user gets the comment dim overlay. A logged-out user gets an
 * analytics event, a login popup, a hidden input and a cleared comment field.
 */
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
        // Started here and ended at the bottom with the same key; both branches fall through to
        // the end call.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$9",
                        "onClick");

        if (UserSession.getInstance().isLogin()) {

            activity.replyNickname = activity.replyNickname;
            activity.replyUserNo = activity.replyUserNo;
            activity.parentCommentNo = activity.parentCommentNo;

            activity.showCommentDim();

        } else {

            // Analytics
            GlobalApplication.getmGaUtils().sendEventName(
                    activity.getString(R.string.category_145),
                    activity.getString(R.string.action_191),
                    activity.no
            );

            // Before this, an analytics event labelled with activity.no is sent for the logged-out
            // tap; the popup receives the activity's context and 0.
            activity.showLoginPopup(
                    activity.mContext,
                    0
            );

            // loginPending is set only on this logged-out path, after the popup is requested and
            // before the input is hidden.
            activity.loginPending = true;
            activity.hideCommentInput();

            // Empties and unfocuses the comment field so no text typed before login remains in it.
            activity.etComment.setText("");
            activity.etComment.clearFocus();
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$9",
                        "onClick");
    }
}
