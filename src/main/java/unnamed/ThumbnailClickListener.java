/*
 * Reports a beauty tip thumbnail click to the adapter's talkListThumbnailListener with the
 * holder's current position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.product.adapter.BeautyTipListThumbnailAdapter;

/**
 * 뷰티팁 미디어 썸네일 클릭 -> 선택 리스너에 위치 전달
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final BeautyTipListThumbnailAdapter.ThumbnailViewHolder holder;

    public ThumbnailClickListener(BeautyTipListThumbnailAdapter.ThumbnailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter and position are both read at click time, not at bind time.
        BeautyTipListThumbnailAdapter adapter = (BeautyTipListThumbnailAdapter) holder.getBindingAdapter();
        int position = holder.getAdapterPosition();
        // The call is skipped when the holder is no longer bound (a null binding adapter or
        // NO_POSITION) or when no listener is set.
        if (adapter != null && adapter.talkListThumbnailListener != null && position != RecyclerView.NO_POSITION) {
            adapter.talkListThumbnailListener.selectTalkThumbnail(position);
        }
    }
}
