/*
 * Handles clicks inside a TrendLipAdapter vote view holder by passing them to the adapter's
 * mTrendLipListener. The vote button hides the keyboard for the holder's comment field and then
 * selects the vote, while three reaction icons each send their own code. Clicks are ignored when
 * that listener is null or the holder has no adapter position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TrendLipSurveyClickListener implements View.OnClickListener {
    public final TrendLipAdapter.VoteViewHolder holder;

    public TrendLipSurveyClickListener(TrendLipAdapter.VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$2",
                "onClick");
        // The position is read at click time rather than at bind time, so items moved since
        // binding still report their current position.
        int position = holder.getAdapterPosition();
        if(((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener == null || RecyclerView.NO_POSITION == position) {
            // The early return also ends the monitoring event, so every start has a matching end.
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$2",
                    "onClick");
            return;
        }

        // Ids other than these four fall through without any callback.
        switch (v.getId()) {
            case R.id.ivBtnVote:
                ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.hideSoftKeyboard(holder.etComment);
                ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.selectVoteButton(position);
                break;
            case R.id.ivSmile:
                ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.selectedReaction(position, "E");
                break;
            case R.id.ivHeart:
                ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.selectedReaction(position, "F");
                break;
            case R.id.ivGood:
                ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.selectedReaction(position, "C");
                break;
        }

        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$2",
                "onClick");
    }
}
