/*
 * Gates commenting on a tip detail screen by login state when the comment field gains focus. A
 * logged-in user gets the comment layout. A guest triggers an analytics event with the talk number
 * and a login popup, and the comment layout is hidden and emptied. Losing focus does nothing
 * beyond the surrounding pair of performance-monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkTipFocusListener implements View.OnFocusChangeListener {
    public final BeautyTalkTipDetailActivity activity;

    public TalkTipFocusListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$7", "onFocusChange");
        if (hasFocus) {
            if (UserSession.getInstance().isLogin()) {
                this.activity.child_reply_nickname = this.activity.child_reply_nickname;
                this.activity.target_user_sex = this.activity.target_user_sex;
                this.activity.target_user_no = this.activity.target_user_no;
                this.activity.showCommentLayout();
            } else {
                GlobalApplication.getmGaUtils().sendEventName(this.activity.getString(R.string.category_145), this.activity.getString(R.string.action_189), this.activity.mTalkNo);
                this.activity.showLoginPopup(this.activity.mContext, 0);
                // This flag is set after the popup is requested, so the activity can tell that
                // this login was started from here.
                this.activity.isProfileOnclickLogin = true;
                this.activity.hideCommentLayout();
                // The text is emptied and focus dropped so the hidden field holds nothing and does
                // not keep the keyboard target while the popup shows.
                BeautyTalkTipDetailActivity.getCommentEditText(this.activity).setText("");
                BeautyTalkTipDetailActivity.getCommentEditText(this.activity).clearFocus();
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$7", "onFocusChange");
    }
}
