/*
 * Tap handler for the dim layer on the cast detail screen. It hides the comment panel, wrapped in
 * a start and end performance event under the same key.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DimLayoutClickListener implements View.OnClickListener {

    public final CastDetailActivity activity;

    public DimLayoutClickListener(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$8", "onClick");
        // Runs between the two events, so the recorded span covers only this call.
        activity.hideCommentPanel();
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$8", "onClick");
    }
}
