/*
 * Closes the notice detail screen when its back button is tapped, with a guard that drops repeated
 * taps.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeDetailBackClickListener implements View.OnClickListener {
    public final NoticeDetailActivity activity;

    public NoticeDetailBackClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$1", "onClick");
        // Taps within 1000 ms of the last accepted tap on this view are ignored. The end
        // performance event is still sent before the early return, so every start has an end.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$1", "onClick");
            return;
        }

        // Only ivBackBtn has an action, and other view ids fall through without effect.
        switch (v.getId()) {
            case R.id.ivBackBtn:
                activity.finish();
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/web/NoticeDetailActivity$1", "onClick");
    }
}
