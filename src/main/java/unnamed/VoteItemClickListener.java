/*
 * Handles clicks on a vote row: the thumbnail opens that item's media, and the selection area
 * selects the item by its adapter position. The work sits between a start and an end event of the
 * monitoring agent under the same key.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TimelineVoteAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 투표 항목: 썸네일 -> 미디어 보기, 선택 영역 -> 항목 선택
 */
public class VoteItemClickListener implements View.OnClickListener {
    public final TimelineVoteAdapter.VoteViewHolder holder;

    public VoteItemClickListener(TimelineVoteAdapter.VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TimelineVoteAdapter$VoteViewHolder$1", "onClick");
        TimelineVoteAdapter adapter = (TimelineVoteAdapter) holder.getBindingAdapter();
        int position = holder.getAdapterPosition();
        // Skipped when the holder has no adapter, no listener is set or the row has no position;
        // the end event is still recorded.
        if (adapter != null && adapter.mTimelineVoteListener != null && position != RecyclerView.NO_POSITION) {
            switch (v.getId()) {
                case R.id.ivVoteThumbnail:
                    // Uses the holder's survey item number rather than the position.
                    adapter.mTimelineVoteListener.showVoteMedia(holder.getSurveyItemNo());
                    break;
                case R.id.clVoteSelectedArea:
                    adapter.mTimelineVoteListener.selectedVoteItem(position);
                    break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TimelineVoteAdapter$VoteViewHolder$1", "onClick");
    }
}
