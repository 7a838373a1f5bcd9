/*
 * Reports a tap on an image-search product row to the adapter's product listener. The handler is
 * bracketed by start and end events of a performance monitoring agent, both using the same
 * component and method names.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.adapter.ImageSearchProductListAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProductViewClickListener implements View.OnClickListener {
    public final ImageSearchProductListAdapter.ProductViewHolder holder;

    public ProductViewClickListener(ImageSearchProductListAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final String COMPONENT_NAME = "com/alvobex/colortailor/ui/activity/search/adapter/ImageSearchProductListAdapter$ProductViewHolder$1";
        final String METHOD_NAME = "onClick";
        IMQAMpmAgent.getInstance().startEvent(COMPONENT_NAME, METHOD_NAME);
        // With no listener set, the click is still timed but has no other effect.
        if (holder.adapter.productListener != null) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer bound to an adapter row, for example
            // during removal, so the click is dropped.
            if (RecyclerView.NO_POSITION != position) {
                if (v.getId() == R.id.clTalkRelationProduct) {
                    holder.adapter.productListener.selectedItem(holder.adapter.productDataList.get(position));
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent(COMPONENT_NAME, METHOD_NAME);
    }
}
