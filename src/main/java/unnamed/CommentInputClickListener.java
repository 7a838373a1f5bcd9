/*
 * Click on the reply input of the tip detail screen. A logged-in user gets the comment layout.
 * Otherwise, an analytics event with the talk number is sent, the login popup opens with 0,
 * isProfileOnclickLogin is set, and the comment layout is hidden with its text cleared and focus
 * dropped. Paired agent events wrap the handler.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/** BeautyTalkTipDetailActivity — 답글 입력창 클릭 */
public class CommentInputClickListener implements View.OnClickListener {

    public final BeautyTalkTipDetailActivity activity;

    public CommentInputClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$8", "onClick");


        if (UserSession.getInstance().isLogin()) {
            activity.child_reply_nickname = activity.child_reply_nickname;
            activity.target_user_sex = activity.target_user_sex;
            activity.target_user_no = activity.target_user_no;
            activity.showCommentLayout();
        } else {
            // BeautyTalk > TalkTip 미로그인 작성
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_189), activity.mTalkNo);
            activity.showLoginPopup(activity.mContext, 0);
            // The flag is set only on the logged-out path, right after the login popup is
            // requested.
            activity.isProfileOnclickLogin = true;
            activity.hideCommentLayout();
            // Emptying the field and dropping its focus leaves no typed text or active cursor
            // behind for a user who is not logged in.
            BeautyTalkTipDetailActivity.getCommentEditText(activity).setText("");
            BeautyTalkTipDetailActivity.getCommentEditText(activity).clearFocus();
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$8", "onClick");
    }
}
