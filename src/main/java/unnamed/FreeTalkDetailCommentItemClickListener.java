/*
 * Routes comment-list events from TalkCommentsAdapter to FreeTalkDetailActivity. Reply and item
 * clicks check the login state first. When logged in, a reply stores the mention and parent
 * numbers and opens the input with the nickname filled in, and an item click opens the modify
 * dialog for the user's own comment or the report dialog otherwise. When logged out, both show the
 * login popup and set needsRefresh. Like and profile clicks are passed straight through, with no
 * login check.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

/**
 * Comment-list clicks of the free-talk detail: reply, own/others' comment menu, like and profile.
 * Reply and menus need a logged-in user; logged out, the login popup opens.
 */
public class FreeTalkDetailCommentItemClickListener implements TalkCommentsAdapter.CommentClickListener {
    public final FreeTalkDetailActivity activity;

    public FreeTalkDetailCommentItemClickListener(FreeTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyChildItemClick(String nickname, String rootParentNo, String parentNo) {
        if (UserSession.getInstance().isLogin()) {
            activity.mentionNickname = nickname;
            // rootParentNo is stored as the parent comment and parentNo as the child target;
            // deleting the mention in the comment key listener clears both of these.
            activity.parentCommentNo = rootParentNo;
            activity.parentChildNo = parentNo;

            // Focus comes first, so the soft keyboard that is requested next attaches to the
            // comment field.
            activity.commentEdit.requestFocus();
            activity.inputMethodManager.showSoftInput(activity.commentEdit, 0);
            activity.showCommentDim();
            activity.commentEdit.setText(ConvertUtils.colorChangeNickName(nickname));
            // The cursor moves to the end of the filled-in mention, so typing continues after it.
            activity.commentEdit.setSelection(activity.commentEdit.length());
        } else {
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_199), activity.articleNo);
            activity.showLoginPopup(activity.mContext, 0);
            activity.needsRefresh = true;
        }
    }

    @Override
    public void onItemClick(int position, CommentV4 comment, View view) {
        // replyTarget is stored before the menu check, even when the user turns out to be logged
        // out.
        activity.replyTarget = comment;
        showMenu(comment.getUserNo());
    }

    @Override
    public void onItemClick(int position, CommentChildrenV4 comment, View view) {
        activity.replyTarget = comment;
        showMenu(comment.getUserNo());
    }

    private void showMenu(String userNo) {
        if (UserSession.getInstance().isLogin()) {
            // Ownership is decided by comparing the stored user_no with the comment author's user
            // number.
            if (activity.preference.getData("user_no").equals(userNo)) {
                activity.showModifyDialog();
            } else {
                activity.showReportUserDialog();
            }
        } else {
            // Unlike the reply path, no analytics event is sent here.
            activity.showLoginPopup(activity.mContext, 0);
            activity.needsRefresh = true;
        }
    }

    @Override
    public void onLikeClick(boolean willLike, String commentNo, boolean isChild) {
        // The like flag, comment number and child marker are handed to the activity unchanged.
        activity.toggleCommentLike(willLike, commentNo, isChild);
    }

    @Override
    public void onOtherProfileClick(int position, CommentV4 comment, View view) {
        activity.openProfile(comment);
    }

    @Override
    public void onOtherProfileClick(int position, CommentChildrenV4 comment, View view) {
        activity.openProfile(comment);
    }
}
