/*
 * Wraps a notice row tap in a matching start and end performance event pair. It hands the tapped
 * view, along with the data fixed at construction, to the adapter's click listener.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.MainDataV4_Notice;
import com.alvobex.colortailor.ui.activity.home.adapter.MainNoticeAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Passes a row click of MainNoticeAdapter to the adapter's listener, with the position and item
 * captured at bind time.
 */
public class NoticeItemClickListener implements View.OnClickListener {
    public final MainNoticeAdapter adapter;
    /**
     * These values are never updated after construction, so new values need a new listener.
     */
    public final int position;
    public final MainDataV4_Notice item;

    public NoticeItemClickListener(MainNoticeAdapter adapter, int position, MainDataV4_Notice item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNoticeAdapter$1", "onClick");
        // clickListener is read at tap time, so a listener set after binding is still used. When
        // it is null, the tap is only timed.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, item, view);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/MainNoticeAdapter$1", "onClick");
    }
}
