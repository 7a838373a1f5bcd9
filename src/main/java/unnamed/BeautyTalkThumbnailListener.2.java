package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

/**
 * Sends a thumbnail tap to the list listener.
 */
public class BeautyTalkThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkListAdapter.TipViewHolder holder;

    public BeautyTalkThumbnailListener(BeautyTalkListAdapter.TipViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        // With no listener set, thumbnail taps are ignored.
        if (holder.adapter.mBeautyTalkListListener == null)
            return;

        // The position is the index of the tapped thumbnail.
        holder.adapter.mBeautyTalkListListener.showTalkMedia(BeautyTalkListAdapter.TipViewHolder.getTalkItem(holder), position, "T");
    }
}
