/*
 * Submits the comment on EventDetailSubActivity after two checks: ClickGuard must accept the
 * click, and findUrlInComment must find nothing. It then edits or registers the comment depending
 * on editMode, closing its measurement event on every path.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * EventDetailSubActivity 이벤트 클릭 리스너.
 */
public class EventDetailSubCommentConfirmClickListener implements View.OnClickListener {
    public final EventDetailSubActivity activity;

    public EventDetailSubCommentConfirmClickListener(EventDetailSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$11", "onClick");
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$11", "onClick");
            return;
        }

        // A non-empty result from findUrlInComment blocks the submit. The user sees the
        // forbidden-word alert, and neither modify nor register runs.
        if(!TextUtils.isEmpty(activity.findUrlInComment())) {
            GlobalApplication.getInstance().showAlert(
                    activity.mContext,
                    activity.getString(R.string.common_contains_forbidden_word),
                    activity.getString(R.string.common_register_again_except_forbidden_word));
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$11", "onClick");
            return;
        }

        // editMode chooses the path: true updates the existing comment through modifyComment, and
        // false posts a new one through registerComment.
        if (activity.editMode) {
            activity.modifyComment();
        } else {
            activity.registerComment();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailSubActivity$11", "onClick");
    }
}
