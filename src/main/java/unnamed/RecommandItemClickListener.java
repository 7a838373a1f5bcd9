/*
 * Forwards a brand row click to the adapter's clickListener and wraps it in start and end events
 * of the IMQA performance agent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.vo.BrandItem;
import com.alvobex.colortailor.ui.activity.home.adapter.RecommandBrandAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Passes a row click of RecommandBrandAdapter to the adapter's listener, with the position and item
 * captured at bind time.
 */
public class RecommandItemClickListener implements View.OnClickListener {
    public final RecommandBrandAdapter adapter;
    public final int position;
    public final BrandItem item;

    public RecommandItemClickListener(RecommandBrandAdapter adapter, int position, BrandItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The start and end calls use the same class path and method strings.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/RecommandBrandAdapter$1", "onClick");
        // With no listener set, the click still produces both agent events but does nothing else.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position, item, view);
        }
        // The end event is sent after the listener returns, so the time the listener takes falls
        // between the two events.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/RecommandBrandAdapter$1", "onClick");
    }
}
