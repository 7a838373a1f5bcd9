/*
 * Handles a tap on the notice comment field. A logged-in user gets the dim layer shown, and a
 * guest is sent to the login popup instead. For guests it first logs an analytics event whose
 * action tells a reply from a new comment, then sets pendingLogin and clears the comment input.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;
import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeCommentFieldClickListener implements View.OnClickListener {
    public final NoticeDetailActivity activity;

    public NoticeCommentFieldClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$3", "onClick");
        if (UserSession.getInstance().isLogin()) {
            activity.showDimLayout();
        } else {
            // A non-empty replyParentNo means a reply was in progress, so action_215 is sent, and
            // otherwise action_214 is sent. Both events carry the notice code.
            if (!TextUtils.isEmpty(activity.replyParentNo)) {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_215), activity.noticeCode);
            } else {
                GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_145), activity.getString(R.string.action_214), activity.noticeCode);
            }
            activity.showLoginPopup(activity.mContext, 0);
            // After the popup is requested, the layer is hidden and the text and focus are
            // cleared, so nothing typed as a guest stays in the field.
            activity.pendingLogin = true;
            activity.hideCommentLayer();
            activity.etComment.setText("");
            activity.etComment.clearFocus();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$3", "onClick");
    }
}
