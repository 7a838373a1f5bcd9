/*
 * Handles a tap on a kind tag in the home hot-lip tag list. It marks the tapped tag as the only
 * selected one in the adapter's tag list, then passes its position, code and name to the adapter's
 * tag listener. Each of the three exit paths closes the performance event opened at the start, so
 * the start and end calls stay paired.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.home.adapter.HotLipKindTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class HotLipKindTagClickListener implements View.OnClickListener {
    public final HotLipKindTagAdapter.KindTagViewHolder holder;

    public HotLipKindTagClickListener(HotLipKindTagAdapter.KindTagViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindTagAdapter$TagViewHolder$1",
                "onClick");
        int adapterPos = holder.getAdapterPosition();
        // With no listener registered, the tap does nothing at all, and the selection does not
        // change.
        if(holder.adapter.tagListener == null) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindTagAdapter$TagViewHolder$1",
                    "onClick");
            return;
        }

        // A holder that is no longer bound to a position, or a tag that is already selected, is
        // ignored, so tapping the current tag again does not fire the listener.
        if(adapterPos == RecyclerView.NO_POSITION || view.isSelected()) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindTagAdapter$TagViewHolder$1",
                    "onClick");
            return;
        }

        holder.adapter.isShowFirstTag = false;
        // The entry at adapterPos ends up as the only selected one. With three tags and a tap at
        // position 1, entries 0 and 2 are unselected and entry 1 is selected.
        for(int i = 0; i < holder.adapter.tagList.size(); i++) {
            if(i == adapterPos) {
                // selected
                holder.adapter.tagList.get(i).setSelected(true);
            } else {
                // unselected
                holder.adapter.tagList.get(i).setSelected(false);
            }
        }
        holder.adapter.tagListener.clickTagItem(adapterPos, holder.tagCode, holder.tagName);
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipKindTagAdapter$TagViewHolder$1",
                "onClick");
    }
}
