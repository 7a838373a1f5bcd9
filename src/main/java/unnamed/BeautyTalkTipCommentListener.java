/*
 * Routes comment-list clicks from TalkCommentsAdapter into the tip detail activity, writing reply
 * targets or the selected comment into the activity's fields before calling its methods. Reply and
 * item clicks check UserSession login first. A logged-out user gets the login popup, and
 * isProfileOnclickLogin is set to true. Like and profile clicks are forwarded without any login
 * check.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

public class BeautyTalkTipCommentListener implements TalkCommentsAdapter.CommentClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public BeautyTalkTipCommentListener(BeautyTalkTipDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReplyChildItemClick(String nickname, String idx, String parentIdx) {
        if (UserSession.getInstance().isLogin()) {

            // Stored as passed: nickname goes into child_reply_nickname, idx into target_user_sex
            // and parentIdx into target_user_no, for activity code that reads those fields later.
            activity.child_reply_nickname = nickname;
            activity.target_user_sex = idx;
            activity.target_user_no = parentIdx;

            // Focus is requested before the soft keyboard is shown, since showSoftInput acts on
            // the focused field.
            activity.etComment.requestFocus();
            activity.inputMethodManager.showSoftInput(activity.etComment, 0); // shows the keyboard

            activity.showCommentLayout();
            // The field is prefilled with the nickname converted by
            // ConvertUtils.colorChangeNickName. The cursor then moves to the end, so typing
            // continues after the nickname.
            activity.etComment.setText(ConvertUtils.colorChangeNickName(nickname));
            activity.etComment.setSelection(activity.etComment.length());

        } else {
            // Before the login popup, an analytics event is sent with two string resources and the
            // current talk number.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_190), activity.mTalkNo);
            activity.showLoginPopup(activity.mContext, 0);
            activity.isProfileOnclickLogin = true;
        }
    }

    @Override
    public void onLikeClick(boolean isChild, String userIdx, boolean likeCheck) {
        activity.likeRegistAction(isChild, userIdx, likeCheck);
    }

    @Override
    public void onOtherProfileClick(int pos, CommentV4 comment, View v) {
        activity.goProfilePage(comment);
    }

    @Override
    public void onOtherProfileClick(int pos, CommentChildrenV4 commentChild, View v) {
        activity.goProfilePage(commentChild);
    }

    @Override
    public void onItemClick(int pos, CommentV4 comment, View v) {
        // The comment is recorded on the activity first, even when the user is not logged in.
        BeautyTalkTipDetailActivity.setSelectedComment(activity, comment);
        if(UserSession.getInstance().isLogin()) {
            // A stored user_no equal to the comment's author number opens the own-comment menu;
            // any other value opens the report option. The stored value is the receiver of equals,
            // so it must be non-null here.
            if (activity.preference.getData("user_no").equals(comment.getUserNo()))
                activity.showCommentMenu();
            else activity.showCommentUserReport();
        } else {
            activity.showLoginPopup(activity.mContext, 0);
            activity.isProfileOnclickLogin = true;
        }
    }

    @Override
    public void onItemClick(int pos, CommentChildrenV4 commentChild, View v) {
        // Same flow as the top-level item click, applied to a child comment.
        BeautyTalkTipDetailActivity.setSelectedComment(activity, commentChild);
        if(UserSession.getInstance().isLogin()) {
            if (activity.preference.getData("user_no").equals(commentChild.getUserNo()))
                activity.showCommentMenu();
            else activity.showCommentUserReport();
        } else {
            activity.showLoginPopup(activity.mContext, 0);
            activity.isProfileOnclickLogin = true;
        }
    }
}
