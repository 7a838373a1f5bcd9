/*
 * Handles a click on a weekly hot lip product row. It looks up the holder's bound adapter and
 * current position, then passes the position and that row's product to the adapter's click
 * listener. The whole handler sits between paired monitoring start and end events.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.module.network.gson.ItemV4_Product;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipPersonalColorAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 퍼스널 컬러 위클리 핫립 행 클릭 -> 어댑터 리스너
 */
public class ProductClickListener implements View.OnClickListener {
    public final WeeklyHotLipPersonalColorAdapter.ProductViewHolder holder;

    public ProductClickListener(WeeklyHotLipPersonalColorAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipPersonalColorAdapter$ProductViewHolder$1", "onClick");
        WeeklyHotLipPersonalColorAdapter adapter = (WeeklyHotLipPersonalColorAdapter) holder.getBindingAdapter();
        // A holder that is not bound to an adapter yields null here, so the click is dropped.
        if (adapter != null && adapter.clickListener != null) {
            int position = holder.getAdapterPosition();
            // NO_POSITION appears while the row is being removed or rebound; reading the dataset
            // at that moment could pick the wrong item or fail.
            if (position != RecyclerView.NO_POSITION) {
                ItemV4_Product item = ((WeeklyHotLipPersonalColorAdapter) holder.getBindingAdapter()).mDataset.get(position);
                adapter.clickListener.onProductItemClick(position, item);
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipPersonalColorAdapter$ProductViewHolder$1", "onClick");
    }
}
