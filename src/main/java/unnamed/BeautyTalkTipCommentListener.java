package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;
import com.alvobex.colortailor.ui.activity.talk.detail.adapter.TalkCommentsAdapter;

/**
 * Routes comment-list clicks to the detail activity. Reply, item-menu and profile actions need a
 * logged-in user or a profile target; a logged-out click opens the login popup instead.
 */
public class BeautyTalkTipCommentListener implements TalkCommentsAdapter.CommentClickListener {
    public final BeautyTalkTipDetailActivity activity;
    public BeautyTalkTipCommentListener(BeautyTalkTipDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReplyChildItemClick(String nickname, String idx, String parentIdx) {
        // The reply target is recorded only for a logged-in user. A logged-out user never gets
        // reply state set.
        if (UserSession.getInstance().isLogin()) {

            // The nickname, idx and parentIdx are stored together so the next submitted comment is
            // sent as a reply to this item.
            BeautyTalkTipDetailActivity.setReplyNickname(activity, nickname);
            BeautyTalkTipDetailActivity.setReplyIdx(activity, idx);
            BeautyTalkTipDetailActivity.setReplyParentIdx(activity, parentIdx);

            // Focus must come before showSoftInput, because the keyboard attaches to the focused
            // view.
            BeautyTalkTipDetailActivity.getCommentInput(activity).requestFocus();
            activity.inputMethodManager.showSoftInput(BeautyTalkTipDetailActivity.getCommentInput(activity), 0); // shows the keyboard

            BeautyTalkTipDetailActivity.onKeyboardShown(activity);
            // Pre-fills the field with the nickname, then puts the cursor after it so typing
            // follows the mention.
            BeautyTalkTipDetailActivity.getCommentInput(activity).setText(AppUtils2.colorChangeNickName(nickname));
            BeautyTalkTipDetailActivity.getCommentInput(activity).setSelection(BeautyTalkTipDetailActivity.getCommentInput(activity).length());

        } else {
            // The analytics event is sent before the popup, using the activity's current event
            // label.
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_190), BeautyTalkTipDetailActivity.getEventLabel(activity));
            activity.showLoginPopup(BeautyTalkTipDetailActivity.getLoginPopupTarget(activity), 0);
            // Marks the popup as shown so the activity can tell it is open.
            BeautyTalkTipDetailActivity.setLoginPopupShown(activity, true);
        }
    }

    @Override
    public void onLikeClick(boolean isChild, String userIdx, boolean likeCheck) {
        BeautyTalkTipDetailActivity.requestCommentLike(activity, isChild, userIdx, likeCheck);
    }

    @Override
    public void onOtherProfileClick(int pos, CommentV4 comment, View v) {
        BeautyTalkTipDetailActivity.showOtherProfile(activity, comment);
    }

    @Override
    public void onOtherProfileClick(int pos, CommentChildrenV4 commentChild, View v) {
        BeautyTalkTipDetailActivity.showOtherProfile(activity, commentChild);
    }

    @Override
    public void onItemClick(int pos, CommentV4 comment, View v) {
        // The selected comment is stored on every click, before the login check, so any menu shown
        // afterwards acts on it.
        BeautyTalkTipDetailActivity.setSelectedComment(activity, comment);
        if(UserSession.getInstance().isLogin()) {
            // A comment whose user number matches the stored "user_no" gets the own-comment menu.
            // Any other comment gets the other-user menu.
            if (activity.preference.getData("user_no").equals(comment.getUserNo()))
                BeautyTalkTipDetailActivity.showMyCommentMenu(activity);
            else BeautyTalkTipDetailActivity.showOtherCommentMenu(activity);
        } else {
            activity.showLoginPopup(BeautyTalkTipDetailActivity.getLoginPopupTarget(activity), 0);
            BeautyTalkTipDetailActivity.setLoginPopupShown(activity, true);
        }
    }

    @Override
    public void onItemClick(int pos, CommentChildrenV4 commentChild, View v) {
        BeautyTalkTipDetailActivity.setSelectedComment(activity, commentChild);
        if(UserSession.getInstance().isLogin()) {
            if (activity.preference.getData("user_no").equals(commentChild.getUserNo()))
                BeautyTalkTipDetailActivity.showMyCommentMenu(activity);
            else BeautyTalkTipDetailActivity.showOtherCommentMenu(activity);
        } else {
            activity.showLoginPopup(BeautyTalkTipDetailActivity.getLoginPopupTarget(activity), 0);
            BeautyTalkTipDetailActivity.setLoginPopupShown(activity, true);
        }
    }
}
