/*
 * Routes taps on parts of a free talk list row to the adapter's listener. Profile, like and scrap
 * receive the row position, while the main area and the thumbnail receive the article number. Taps
 * are dropped when no listener is set, when the holder has no adapter position, or when ClickGuard
 * rejects the view for a 500 ms window. Every return path closes the timing event opened at the
 * start.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.FreeTalkListAdapter.FreeTalkViewHolder;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkItemClickListener implements View.OnClickListener {
    public final FreeTalkViewHolder  holder;

    public FreeTalkItemClickListener(FreeTalkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/FreeTalkListAdapter$FreeTalkViewHolder$1", "onClick");
        // The position is read at click time rather than at bind time, so it follows moves and
        // removals. NO_POSITION means the row has no current place in the adapter.
        int position = holder.getAdapterPosition();

        // The bound adapter is cast to FreeTalkListAdapter, so a holder bound to another adapter
        // type would throw ClassCastException here.
        if (((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener != null && RecyclerView.NO_POSITION != position) {
            // ClickGuard gets this view and 500 ms; a false result ends the event and ignores the
            // tap.
            if (!ClickGuard.getInstance().isAvailableClick(v, 500L)) {
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/FreeTalkListAdapter$FreeTalkViewHolder$1", "onClick");
                return;
            }

            // Ids not listed below fall to default and do nothing, though the event still ends
            // after the switch.
            switch (v.getId()) {
                case R.id.clProfile:
                    ((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener.showProfile(position);
                    break;
                case R.id.clMain:
                    ((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener.showTalkDetail(FreeTalkViewHolder.getArticleNo(holder));
                    break;
                case R.id.ivLike:
                    ((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener.selectedLike(position);
                    break;
                case R.id.ivScrap:
                    ((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener.selectedScrap(position);
                    break;
                case R.id.ivFreeTalkThumbnail:
                    ((FreeTalkListAdapter) holder.getBindingAdapter()).mFreeTalkListListener.showTalkMedia(FreeTalkViewHolder.getArticleNo(holder));
                    break;
                default:
                    break;
            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/FreeTalkListAdapter$FreeTalkViewHolder$1", "onClick");
            return;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/FreeTalkListAdapter$FreeTalkViewHolder$1", "onClick");
    }
}
