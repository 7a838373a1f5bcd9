/*
 * Reacts when the comment field of a notice detail screen gains focus. A logged-in user gets the
 * dim layout shown. A guest instead triggers an analytics event, gets a login popup, has the
 * comment layer hidden and has the comment field emptied and unfocused.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeFocusChangeListener implements View.OnFocusChangeListener {
    public final NoticeDetailActivity activity;

    public NoticeFocusChangeListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean pHasFocus) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$2", "onFocusChange");
        // Losing focus does nothing beyond the start and end events.
        if (pHasFocus) {
            if (UserSession.getInstance().isLogin()) {
                activity.replyNickname = activity.replyNickname;
                activity.replyUserNo = activity.replyUserNo;
                activity.replyParentNo = activity.replyParentNo;
                activity.showDimLayout();
            } else {
                // The analytics action depends on whether a reply parent number is set, so a reply
                // attempt is reported apart from a top-level comment. Both events carry the notice
                // code.
                if (!TextUtils.isEmpty(activity.replyParentNo)) {
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_215), activity.noticeCode);
                } else {
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_214), activity.noticeCode);
                }
                activity.showLoginPopup(activity.mContext, 0);
                // pendingLogin records that a login prompt was raised from this field. Clearing
                // the text and the focus then keeps a guest from typing into the hidden comment
                // layer.
                activity.pendingLogin = true;
                activity.hideCommentLayer();
                activity.etComment.setText("");
                activity.etComment.clearFocus();
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$2", "onFocusChange");
    }
}
