/*
 * Handles a tap on one tag row of the glossy tag list. It ignores the tap when nothing listens,
 * the holder is unbound, or the tag is already selected. Otherwise it turns off the first-tag
 * display, marks only the tapped entry in tagList as selected, and passes the position, code and
 * name to the adapter's tagListener. Every exit path closes the monitoring event opened at the
 * start.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.home.adapter.HotLipGlossyTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler for one tag row of HotLipGlossyTagAdapter; a click leaves exactly one tagList entry
 * selected, the clicked one.
 */
public class GlossyTagClickListener implements View.OnClickListener {
    public final HotLipGlossyTagAdapter.GlossyTagViewHolder holder;

    public GlossyTagClickListener(HotLipGlossyTagAdapter.GlossyTagViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
        int adapterPos = holder.getAdapterPosition();
        // 리스너가 없거나, 바인딩되지 않았거나, 이미 선택된 태그면 무시
        if (holder.adapter.tagListener == null || adapterPos == RecyclerView.NO_POSITION || view.isSelected()) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
            return;
        }
        // This is turned off before the selection loop so that the tapped tag, not the initial
        // one, governs what shows as selected.
        holder.adapter.isShowFirstTag = false;
        // The loop writes every entry, so a tap on index 2 of 5 leaves only entry 2 set to true
        // and the other four set to false.
        for (int i = 0; i < holder.adapter.tagList.size(); i++) {
            holder.adapter.tagList.get(i).setSelected(i == adapterPos);
        }
        // The listener is called after tagList is updated, so whatever it triggers already sees
        // the new selection.
        holder.adapter.tagListener.clickTagItem(adapterPos, holder.tagCode, holder.tagName);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/adapter/HotLipGlossyTagAdapter$TagViewHolder$1", "onClick");
    }
}
