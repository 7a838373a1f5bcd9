/*
 * Routes comment-list clicks on the evaluation detail screen back into
 * BeautyTalkEvaluationDetailActivity, writing the activity's reply and selection fields directly
 * and then calling its keyboard and dialog helpers. A reply click stores the reply target, focuses
 * the comment field with the nickname filled in and shows the dim layer. An item click stores the
 * selected comment and opens the own-comment menu or the report menu by comparing user numbers.
 * Both need a logged-in session; otherwise the login popup opens and loginPending is set. Like and
 * profile clicks are passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

/**
 * Comment-list clicks of the evaluation detail: reply, own/others' comment menu, like and
 * profile. Reply and menus need a logged-in user; logged out, the login popup opens.
 */
public class BeautyTalkEvaluationCommentItemClickListener implements TalkCommentsAdapter.CommentClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkEvaluationCommentItemClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyChildItemClick(String nickname, String rootParentNo, String parentNo) {
        if (UserSession.getInstance().isLogin()) {
            activity.replyNickname = nickname;
            activity.replyUserNo = rootParentNo;
            activity.parentCommentNo = parentNo;

            // Focus is requested before showSoftInput, because the input method only shows the
            // keyboard for a focused view.
            activity.etComment.requestFocus();
            activity.imm.showSoftInput(activity.etComment, 0);
            activity.showCommentDim();
            activity.etComment.setText(ConvertUtils.colorChangeNickName(nickname));
            // Moves the cursor to the end of the filled-in nickname so that typing continues after
            // it.
            activity.etComment.setSelection(activity.etComment.length());
        } else {
            // When logged out, an analytics event tagged with the article number is sent before
            // the login popup opens.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_190), activity.no);
            activity.showLoginPopup(activity.mContext, 0);
            activity.loginPending = true;
        }
    }

    @Override
    public void onItemClick(int position, CommentV4 comment, View view) {
        // selectedHeader takes both CommentV4 and CommentChildrenV4, so top-level comments and
        // replies share one menu path.
        activity.selectedHeader = comment;
        showMenu(comment.getUserNo());
    }

    @Override
    public void onItemClick(int position, CommentChildrenV4 comment, View view) {
        activity.selectedHeader = comment;
        showMenu(comment.getUserNo());
    }

    private void showMenu(String userNo) {
        if (UserSession.getInstance().isLogin()) {
            // equals is called on the stored "user_no" preference, so that value must not be null
            // while logged in. A comment user number that does not match opens the report dialog.
            if (activity.preference.getData("user_no").equals(userNo)) {
                activity.showOwnCommentDialog();
            } else {
                activity.showReportDialog();
            }
        } else {
            activity.showLoginPopup(activity.mContext, 0);
            activity.loginPending = true;
        }
    }

    @Override
    public void onLikeClick(boolean addLike, String commentNo, boolean isChild) {
        activity.toggleCommentLikeAction(addLike, commentNo, isChild);
    }

    @Override
    public void onOtherProfileClick(int position, CommentV4 comment, View view) {
        activity.showCommentMenuDialog(comment);
    }

    @Override
    public void onOtherProfileClick(int position, CommentChildrenV4 comment, View view) {
        activity.showCommentMenuDialog(comment);
    }
}
