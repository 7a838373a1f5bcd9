package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;
import com.alvobex.colortailor.vo.TalkV3;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Forwards a profile click on one talk item to the adapter's clickListener.
 */
public class WeeklyTalkProfileClickListener implements View.OnClickListener{

    public final WeeklyHotlipContentsAdapter adapter;
    public final TalkV3 talk;

    public WeeklyTalkProfileClickListener(WeeklyHotlipContentsAdapter adapter, TalkV3 talk) {
        this.adapter = adapter;
        this.talk = talk;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyHotlipContentsAdapter$5",
                "onClick");
        // The adapter's listener may be unset. The click is then ignored, but the timing event is
        // still ended.
        if (adapter.clickListener != null) {
            adapter.clickListener.onProfileClick(talk, v);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyHotlipContentsAdapter$5",
                "onClick");
    }
}
