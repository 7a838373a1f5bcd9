/*
 * Forwards a tap on a product row to the adapter's product click listener, passing the row's
 * current adapter position and the dataset item at that position. Start and end events sent to
 * IMQAMpmAgent bracket the forwarding.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.home.adapter.HotLipPersonalColorAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeeklyLipsClickListener implements View.OnClickListener {
    public final HotLipPersonalColorAdapter.PersonalColorViewHolder viewHolder;
    public WeeklyLipsClickListener(HotLipPersonalColorAdapter.PersonalColorViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipPersonalColorAdapter$WeeklyLipsViewHolder$1",
                "onClick");
        // The adapter's listener may be unset. In that case the click only records the agent
        // events.
        if(viewHolder.adapter.clickListener!=null){
            // getAdapterPosition returns -1 (NO_POSITION) when the holder no longer maps to an
            // item, for example after its item was removed. Such clicks are dropped rather than
            // indexing mDataset with -1.
            int _position = viewHolder.getAdapterPosition();
            if (_position >= 0) {
                viewHolder.adapter.clickListener.onProductItemClick(_position, viewHolder.adapter.mDataset.get(_position));
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipPersonalColorAdapter$WeeklyLipsViewHolder$1",
                "onClick");
    }
}
