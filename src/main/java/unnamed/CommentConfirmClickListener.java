/*
 * Handles the comment confirm button in CastDetailActivity. It drops repeated taps, stops text
 * that findMatchedUrl flags, and then either modifies or registers the comment. Every return path
 * ends the monitoring event it started, so start and end stay paired.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CommentConfirmClickListener implements View.OnClickListener {

    public final CastDetailActivity activity;

    public CommentConfirmClickListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$7", "onClick");
        // A tap within 1000 ms of the last counted tap is dropped. ClickGuard records the time
        // only for taps it lets through.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$7", "onClick");
            return;
        }

        // A non-empty result from findMatchedUrl stops the send and shows the forbidden-word alert
        // instead.
        if (!TextUtils.isEmpty(activity.findMatchedUrl())) {
            GlobalApplication.getInstance().showAlert(
                    activity.mContext,
                    activity.getString(R.string.common_contains_forbidden_word),
                    activity.getString(R.string.common_register_again_except_forbidden_word)
            );
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$7", "onClick");
            return;
        }

        // When isReplying is set, the existing comment is modified. Otherwise a new comment is
        // registered.
        if (activity.isReplying) {
            activity.modifyComment();
        } else {
            activity.registerComment();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$7", "onClick");
    }
}
