/*
 * The position and talk are captured when the listener is made, and a click passes them along with
 * the adapter's posts list and the clicked view, between paired monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;
import com.alvobex.colortailor.vo.TalkV3;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Forwards a click on one talk item to the adapter's clickListener.
 */
public class WeeklyTalkItemClickListener implements View.OnClickListener {
    public final WeeklyHotlipContentsAdapter adapter;
    /**
     * Fixed at creation, so if rows shift later the click still reports this position and talk.
     */
    public final int position;
    public final TalkV3 talk;

    public WeeklyTalkItemClickListener(WeeklyHotlipContentsAdapter adapter, int position, TalkV3 talk) {
        this.adapter = adapter;
        this.position = position;
        this.talk = talk;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyHotlipContentsAdapter$4", "onClick");
        // Read at click time, so a listener set on the adapter after binding is still used; with
        // none set the click only records the events.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, talk, adapter.postsList, v);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/WeeklyHotlipContentsAdapter$4", "onClick");
    }
}
