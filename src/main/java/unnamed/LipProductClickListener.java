/*
 * Handles a click on a product row of WeeklyHotLipKindAdapter. Adapter and position are resolved
 * from the holder at click time rather than stored. The product at that position is taken from the
 * adapter's mDataset, and both go to clickListener.onProductItemClick, all bracketed by
 * IMQAMpmAgent start and end events.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipKindAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class LipProductClickListener implements View.OnClickListener {
	public final WeeklyHotLipKindAdapter.KindViewHolder holder;

	public LipProductClickListener(WeeklyHotLipKindAdapter.KindViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(final View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipKindAdapter$WeeklyLipsViewHolder$1",
				"onClick");
		// getBindingAdapter returns null when the holder is no longer bound, and the cast requires
		// the bound adapter to be a WeeklyHotLipKindAdapter.
		final WeeklyHotLipKindAdapter adapter = (WeeklyHotLipKindAdapter) holder.getBindingAdapter();
		if (adapter != null && adapter.clickListener != null) {
			final int position = holder.getAdapterPosition();
			// getAdapterPosition returns NO_POSITION (-1) while the item is removed or a layout is
			// pending; using it would index mDataset at -1.
			if (position != RecyclerView.NO_POSITION) {
				final ItemV4_Product item = ((WeeklyHotLipKindAdapter) holder.getBindingAdapter()).mDataset.get(position);
				adapter.clickListener.onProductItemClick(position, item);
			}
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipKindAdapter$WeeklyLipsViewHolder$1",
				"onClick");
	}
}
