/*
 * Submits or edits an event-detail comment inside a monitoring event pair. A click is dropped if
 * it comes within 1000 ms of the previous one, or if findUrlInComment returns non-empty text, in
 * which case an alert about forbidden words is shown. Otherwise commentActive selects
 * modifyComment for an existing comment or registerComment for a new one.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 이벤트 상세 댓글 등록/수정 클릭 리스너
 */
public class EventDetailClickListener implements View.OnClickListener {

    public final EventDetailActivity activity;

    public EventDetailClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$11", "onClick");
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$11", "onClick");
            return;
        }
        // A URL found in the comment is treated as a forbidden word, and a null or empty result
        // lets the click continue to submission.
        if (!TextUtils.isEmpty(activity.findUrlInComment())) {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.common_contains_forbidden_word), activity.getString(R.string.common_register_again_except_forbidden_word));
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$11", "onClick");
            return;
        }
        if (activity.commentActive) {
            activity.modifyComment();
        } else {
            activity.registerComment();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/web/EventDetailActivity$11", "onClick");
    }
}
