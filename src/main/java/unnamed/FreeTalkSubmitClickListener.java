/*
 * Submits a comment on the talk detail screen, or a modification of one when the activity's
 * replying flag is set. Clicks are throttled with a 1000 ms guard, and text for which
 * findUrlInText returns a non-empty result is rejected with the forbidden-word alert. Each return
 * path ends the tracking event that onClick starts.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.FreeTalkDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkSubmitClickListener implements View.OnClickListener {
    public final FreeTalkDetailActivity activity;
    public FreeTalkSubmitClickListener(FreeTalkDetailActivity freeTalkDetailActivity) {
        activity = freeTalkDetailActivity;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$12", "onClick");
        // A repeated click within the guard window returns early; the end event is still sent so
        // start and end stay paired.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$12", "onClick");
            return;
        }

        // Any non-empty result from findUrlInText blocks submission; empty or null means no match
        // and the submit goes ahead.
        if (!TextUtils.isEmpty(activity.findUrlInText())) {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.common_contains_forbidden_word), activity.getString(R.string.common_register_again_except_forbidden_word));
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$12", "onClick");
            return;
        }

        if (activity.replying) { activity.submitCommentModify(); }
        else { activity.submitComment(); }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/FreeTalkDetailActivity$12", "onClick");
    }
}
