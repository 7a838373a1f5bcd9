/*
 * Forwards a thumbnail selection in a tip row to the list listener held by that row's adapter,
 * with the row's article number and the type "T".
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.BeautyTalkListAdapter;

public class BeautyTalkThumbnailListener implements ThumbnailSelectListener {
    public final BeautyTalkListAdapter.TipViewHolder holder;

    public BeautyTalkThumbnailListener(BeautyTalkListAdapter.TipViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void selectTalkThumbnail(int position) {
        // The adapter's listener may be unset, and in that case the selection is ignored.
        if (((BeautyTalkListAdapter) holder.getBindingAdapter()).mBeautyTalkListListener == null)
            return;

        ((BeautyTalkListAdapter) holder.getBindingAdapter()).mBeautyTalkListListener.showTalkMedia(holder.articleNo(), position, "T");
    }
}
