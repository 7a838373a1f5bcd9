package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/** BeautyTalkTipDetailActivity — 답글 입력창 클릭 */
public class BeautyTalkTipClickListener2 implements View.OnClickListener {

    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipClickListener2(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$8", "onClick");


        // Logged-in users open the comment input as a reply to the current parent and root
        // comment.
        if (UserSession.getInstance().isLogin()) {
            BeautyTalkTipDetailActivity.setParentNickname(activity, BeautyTalkTipDetailActivity.getParentNickname(activity));
            BeautyTalkTipDetailActivity.setParentCommentNo(activity, BeautyTalkTipDetailActivity.getParentCommentNo(activity));
            BeautyTalkTipDetailActivity.setRootCommentNo(activity, BeautyTalkTipDetailActivity.getRootCommentNo(activity));
            BeautyTalkTipDetailActivity.showCommentInput(activity);
        } else {
            // BeautyTalk > TalkTip 미로그인 작성
            GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_189), BeautyTalkTipDetailActivity.getArticleNo(activity));
            // For guests, the popup is shown and a refresh is flagged. The input is hidden,
            // cleared and unfocused so no draft is left behind.
            activity.showLoginPopup(BeautyTalkTipDetailActivity.getContext(activity), 0);
            BeautyTalkTipDetailActivity.setNeedsRefresh(activity, true);
            BeautyTalkTipDetailActivity.hideCommentInput(activity);
            BeautyTalkTipDetailActivity.getCommentEditText(activity).setText("");
            BeautyTalkTipDetailActivity.getCommentEditText(activity).clearFocus();
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$8", "onClick");
    }
}
