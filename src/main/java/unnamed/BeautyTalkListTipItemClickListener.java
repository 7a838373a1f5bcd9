/*
 * Routes taps on a tip card in the beauty-talk list to the list listener of the adapter the holder
 * is bound to. The action is chosen by the tapped view's id: profile, related products, detail,
 * like or scrap. Both paths end the timing event they started.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkListTipItemClickListener implements View.OnClickListener {
    public final BeautyTalkListAdapter.TipViewHolder holder;

    public BeautyTalkListTipItemClickListener(BeautyTalkListAdapter.TipViewHolder tipViewHolder) {
        this.holder = tipViewHolder;
    }

    @Override
    public void onClick(View view) {
        String eventName;
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/BeautyTalkListAdapter$BeautyTalkTipViewHolder$2", "onClick");
        // The position is read once, at tap time. NO_POSITION (-1) means the holder is no longer
        // bound to an item, so no action runs.
        int adapterPosition = this.holder.getAdapterPosition();
        if (((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener != null && RecyclerView.NO_POSITION != adapterPosition) {
            // ClickGuard decides, with a 1000 ms window, whether this tap counts. A rejected tap
            // still reaches the endEvent below.
            if (ClickGuard.getInstance().isAvailableClick(view, 1000L)) {
                // A view id not listed here does nothing.
                switch (view.getId()) {
                    case R.id.clProfile:
                        ((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener.showProfile(adapterPosition);
                        break;
                    case R.id.clRelationProduct:
                        ((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener.showRelationProduct(view, this.holder.articleNo());
                        break;
                    case R.id.clUserDesc:
                        ((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener.showTalkDetail(adapterPosition, "T");
                        break;
                    case R.id.ivLike:
                        ((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener.selectedLike(adapterPosition);
                        break;
                    case R.id.ivScrap:
                        ((BeautyTalkListAdapter) this.holder.getBindingAdapter()).mBeautyTalkListListener.selectedScrap(adapterPosition);
                        break;
                }
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/BeautyTalkListAdapter$BeautyTalkTipViewHolder$2", "onClick");
            return;
        }
        eventName = "com/alvobex/colortailor/ui/activity/talk/list/adapter/BeautyTalkListAdapter$BeautyTalkTipViewHolder$2";
        IMQAMpmAgent.getInstance().endEvent(eventName, "onClick");
    }
}
