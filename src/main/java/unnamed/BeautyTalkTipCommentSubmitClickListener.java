/*
 * Sends the comment typed on the beauty-talk tip detail screen, either as a new comment or as an
 * edit of the one chosen for modification. Each return path closes the timing event opened at the
 * start, so early exits never leave it open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipCommentSubmitClickListener implements View.OnClickListener
{
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipCommentSubmitClickListener(BeautyTalkTipDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$12", "onClick");

        // A tap that ClickGuard rejects within its 1000 ms window sends nothing.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L))
        {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$12", "onClick");
            return;
        }

        // A non-empty value from getPropertyFileUrls shows the forbidden-word alert. The method
        // then stops before anything is written or modified.
        if (!TextUtils.isEmpty(activity.getPropertyFileUrls()))
        {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.common_contains_forbidden_word), activity.getString(R.string.common_register_again_except_forbidden_word));
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$12", "onClick");
            return;
        }

        // isKeypadOn is set only by the comment menu's modify item, so the text then edits that
        // comment; otherwise it is written as a new one.
        if (activity.isKeypadOn)
        {
            activity.modifyComment();
        }
        else
        {
            activity.writeComment();
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$12", "onClick");
    }
}
