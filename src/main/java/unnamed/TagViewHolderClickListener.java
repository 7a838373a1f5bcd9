/*
 * Click handler on a weekly tag row. It forwards the tapped tag's position, code and name to the
 * adapter's tag listener, after clearing the adapter's isShowFirstTag flag.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipGlossyTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TagViewHolderClickListener implements View.OnClickListener {
    public final WeeklyHotLipGlossyTagAdapter.TagViewHolder holder;

    public TagViewHolderClickListener(WeeklyHotLipGlossyTagAdapter.TagViewHolder tagViewHolder) {
        this.holder = tagViewHolder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
        int adapterPosition = this.holder.getAdapterPosition();
        // The click is dropped when the holder has no adapter position, when the adapter has no
        // tag listener, or when the view is already selected, so tapping the current tag again
        // does nothing. endEvent still runs before the return, which keeps start and end paired.
        if (RecyclerView.NO_POSITION == adapterPosition || ((WeeklyHotLipGlossyTagAdapter) this.holder.getBindingAdapter()).tagListener == null || view.isSelected()) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
            return;
        }
        ((WeeklyHotLipGlossyTagAdapter) this.holder.getBindingAdapter()).isShowFirstTag = false;
        ((WeeklyHotLipGlossyTagAdapter) this.holder.getBindingAdapter()).tagListener.clickTagItem(adapterPosition, this.holder.tagCode, this.holder.tagName);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
    }
}
