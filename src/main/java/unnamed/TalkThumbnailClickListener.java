/*
 * Forwards a thumbnail tap to the bound adapter's listener with the holder's current adapter
 * position. The work is bracketed by start and end monitoring events.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListThumbnailAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TalkThumbnailClickListener implements View.OnClickListener {

    public final TalkListThumbnailAdapter.ThumbnailViewHolder holder;

    public TalkThumbnailClickListener(TalkListThumbnailAdapter.ThumbnailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkListThumbnailAdapter$ThumbnailViewHolder$1",
                "onClick");
        // The position is read at click time, so inserts or removals since binding are taken into
        // account.
        int position = holder.getAdapterPosition();
        // Nothing is forwarded when the adapter has no listener or the holder has no position, as
        // during removal or a pending layout.
        if (((TalkListThumbnailAdapter) holder.getBindingAdapter()).talkListThumbnailListener != null && RecyclerView.NO_POSITION != position) {
            ((TalkListThumbnailAdapter) holder.getBindingAdapter()).talkListThumbnailListener.selectTalkThumbnail(position);
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkListThumbnailAdapter$ThumbnailViewHolder$1",
                "onClick");
    }
}
