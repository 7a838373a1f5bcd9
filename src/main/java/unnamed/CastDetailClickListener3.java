package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Forwards clicks to the activity's click handler.
 */
public class CastDetailClickListener3 implements View.OnClickListener {

    public final CastDetailActivity activity;

    public CastDetailClickListener3(CastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If handleClick throws, endEvent is not reached for this click.
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$8", "onClick");
        CastDetailActivity.handleClick(activity);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/CastDetailActivity$8", "onClick");
    }
}
