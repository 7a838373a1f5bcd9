/*
 * Handles a click on a related-product row, between a matching start and end performance event. It
 * acts only when the bound adapter has a selection listener. It then takes the holder's current
 * adapter position. If that position is valid and the clicked view is the product row container,
 * the matching item from the adapter's data list goes to the listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkRelationProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RelationProductClickListener implements View.OnClickListener {
    public final TalkRelationProductListAdapter.RelationProductViewHolder viewHolder;

    public RelationProductClickListener(TalkRelationProductListAdapter.RelationProductViewHolder relationProductViewHolder) {
        this.viewHolder = relationProductViewHolder;
    }

    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkRelationProductListAdapter$RelationProductViewHolder$1", "onClick");
        if (((TalkRelationProductListAdapter) this.viewHolder.getBindingAdapter()).mTalkRelationProductListener != null) {
            // The position is read at click time, so it reflects inserts or removals made since
            // binding.
            int position = this.viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is being removed or a layout is pending. The id check
            // means only clicks on the row container select an item.
            if (RecyclerView.NO_POSITION != position && v.getId() == R.id.clTalkRelationProduct) {
                ((TalkRelationProductListAdapter) this.viewHolder.getBindingAdapter()).mTalkRelationProductListener.selectedItem(((TalkRelationProductListAdapter) this.viewHolder.getBindingAdapter()).mRelationProductDataList.get(position));
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkRelationProductListAdapter$RelationProductViewHolder$1", "onClick");
    }
}
