/*
 * Forwards a click on a MainEventAdapter item to the adapter's clickListener, with the position
 * and event fixed at construction and the clicked view. The call is bracketed by IMQAMpmAgent
 * start and end events labelled with the adapter's inner-class path and onClick.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_Event;
import com.alvobex.colortailor.ui.activity.home.adapter.MainEventAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class EventClickListener implements View.OnClickListener {
    public final MainEventAdapter adapter;
    public final int position;
    public final MainDataV4_Event event;

    public EventClickListener(MainEventAdapter adapter, int position, MainDataV4_Event event) {
        this.adapter = adapter;
        this.position = position;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainEventAdapter$1", "onClick");
        // The listener is read from the adapter at click time, so one assigned after this object
        // was built still gets the call.
        adapter.clickListener.onItemClick(position, event, view);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainEventAdapter$1", "onClick");
    }
}
