/*
 * Handles a click on a row's delete control in the block list by forwarding that row's user to the
 * adapter's delete listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.setting.adapter.BlockUserAdapter;

/**
 * Unblocks the row's user through the adapter's delete listener.
 */
public class BlockUserDeleteClickListener implements View.OnClickListener {
    public final BlockUserAdapter.BlockUserViewHolder holder;

    public BlockUserDeleteClickListener(BlockUserAdapter.BlockUserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BlockUserAdapter adapter = (BlockUserAdapter) holder.getBindingAdapter();
        // The position is read at click time rather than stored at bind, so rows shifted by
        // earlier removals still map to the right entry. NO_POSITION means the holder is not
        // bound.
        int position = holder.getBindingAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION && adapter.clickListener != null) {
            adapter.clickListener.doDelete(adapter.blockUserList.getData().get(position));
        }
    }
}
