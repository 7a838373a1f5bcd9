/*
 * Forwards a label row click to the adapter's clickListener, between IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_MainLabel;
import com.alvobex.colortailor.ui.activity.home.adapter.MainLabelAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Passes a row click of MainLabelAdapter to the adapter's listener, with the position and item
 * captured at bind time.
 */
public class LabelClickListener implements View.OnClickListener {
    public final MainLabelAdapter adapter;
    /**
     * Position and item are fixed when the listener is made, not read at click time, so if the
     * list changes without a rebind the click reports the old position and item.
     */
    public final int position;
    public final MainDataV4_MainLabel item;

    public LabelClickListener(MainLabelAdapter adapter, int position, MainDataV4_MainLabel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainLabelAdapter$1", "onClick");
        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set, only the events are recorded.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, item, view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainLabelAdapter$1", "onClick");
    }
}
