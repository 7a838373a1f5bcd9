/*
 * Opens the author's profile from the tip detail screen. ClickGuard suppresses repeated taps, and
 * the body is wrapped in a pair of monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TipDetailProfileClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;

    public TipDetailProfileClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$2", "onClick");
        // Taps within 1000 ms of an accepted one are ignored. The early return still ends the
        // event so that start and end stay paired.
        if (!ClickGuard.getInstance().isAvailableClick(view, 1000)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$2", "onClick");
            return;
        }
        // goProfilePage receives null here.
        activity.goProfilePage((Object) null);

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$2", "onClick");
    }
}
