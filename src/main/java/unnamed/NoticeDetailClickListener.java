/*
 * Handles a click for the notice detail activity and times it with the monitoring agent between
 * startEvent and endEvent. It drops clicks that ClickGuard reports as unavailable for the view
 * with a 1000 ms interval. It also blocks the click when the activity's findUrlInComment returns
 * text, showing only a forbidden-word alert. Otherwise it modifies or registers the comment
 * according to the activity's edit mode.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeDetailClickListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public NoticeDetailClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$7", "onClick");
        // Each early return ends the event started above, so the timing pair is closed on every
        // path.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$7", "onClick");
            return;
        }

        final String urls = activity.findUrlInComment();
        // TextUtils.isEmpty treats null as empty. Any non-empty result stops submission, and the
        // only effect is the alert.
        if (!TextUtils.isEmpty(urls)) {
            GlobalApplication.getInstance()
                    .showAlert(activity.mContext, activity.getString(R.string.common_contains_forbidden_word),
                            activity.getString(R.string.common_register_again_except_forbidden_word));
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$7", "onClick");
            return;
        }
        // isEditMode chooses between updating an existing comment and registering a new one.
        if (activity.isEditMode)
            activity.modifyComment();
        else
            activity.registerComment();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$7", "onClick");
    }
}
