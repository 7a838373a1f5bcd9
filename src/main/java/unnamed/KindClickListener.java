/*
 * Forwards a product row tap in the home hot-lip kind list to the adapter's product click
 * listener, with the row's adapter position and the matching dataset item, bracketed by IMQA start
 * and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.HotLipKindAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class KindClickListener implements View.OnClickListener {
    public final HotLipKindAdapter.KindViewHolder viewHolder;

    public KindClickListener(HotLipKindAdapter.KindViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindAdapter$KindViewHolder$1", "onClick");
        if (viewHolder.adapter.clickListener != null) {
            // getAdapterPosition is -1 for a holder that is no longer bound, so the check keeps it
            // from indexing mDataset.
            int position = viewHolder.getAdapterPosition();
            if (position >= 0) {
                viewHolder.adapter.clickListener.onProductItemClick(position, viewHolder.adapter.mDataset.get(position));
            }
        }
        // The end event runs on every path, since nothing returns early.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindAdapter$KindViewHolder$1", "onClick");
    }
}
