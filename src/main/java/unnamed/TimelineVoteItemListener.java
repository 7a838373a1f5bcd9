/*
 * Handles taps on vote options and vote media inside a TrendLipAdapter vote row. selectedVoteItem
 * ignores unbound rows and surveys that are closed or already voted, and it prompts logged-out
 * users to log in. Otherwise it toggles the tapped option: it records item numbers in the survey's
 * selection list and keeps the vote button selected while at least one option is chosen.
 * surveySelectMax caps the number of choices.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TimelineVoteAdapter;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;
import com.alvobex.colortailor.vo.StepTimeLine;

import java.util.List;

public class TimelineVoteItemListener implements VoteItemListener {
    public final TrendLipAdapter.VoteViewHolder holder;

    public TimelineVoteItemListener(TrendLipAdapter.VoteViewHolder trendLipToastHolder) {
        this.holder = trendLipToastHolder;
    }

    @Override
    public void selectedVoteItem(int position) {
        String surveySelectMax;
        int adapterPosition = this.holder.getAdapterPosition();
        // The row may be detached or waiting to be rebound, and without a position there is no
        // data item to read.
        if (RecyclerView.NO_POSITION == adapterPosition) {
            return;
        }
        StepTimeLine stepTimeLine = ((TrendLipAdapter) this.holder.getBindingAdapter()).getDataList().get(adapterPosition);
        // Negative remaining days, or a voted flag other than AppConstants.NO, end the method with
        // no change.
        if (stepTimeLine.getSurveyRemainDay().intValue() < 0 || !AppConstants.NO.equals(stepTimeLine.getSurveyMyVotedYn())) {
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            // Without a listener, a logged-out tap does nothing, not even the analytics event.
            if (((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener != null) {
                GlobalApplication.getmGaUtils().sendEventName(((TrendLipAdapter) this.holder.getBindingAdapter()).mContext.getString(R.string.action_172));
                ((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener.showLoginPopup();
                return;
            }
            return;
        }
        List<String> surveyUserSelectItem = stepTimeLine.getSurveyUserSelectItem();
        StepTimeLine.SurveyItem surveyItem = stepTimeLine.getSurveyItems().get(position);
        // Looks up the option's own view holder, whose selected state tells whether the option is
        // already chosen.
        View optionView = ((LinearLayoutManager) this.holder.rvVote.getLayoutManager()).findViewByPosition(position);
        TimelineVoteAdapter.VoteViewHolder voteViewHolder = (TimelineVoteAdapter.VoteViewHolder) this.holder.rvVote.getChildViewHolder(optionView);
        if (voteViewHolder.clVoteSelectedArea.isSelected()) {
            int j = 0;
            // Drops the tapped item number from the selection list.
            while (j < surveyUserSelectItem.size()) {
                if (surveyItem.getItemNo().equals(surveyUserSelectItem.get(j))) {
                    surveyUserSelectItem.remove(j);
                }
                j++;
            }
            voteViewHolder.clVoteSelectedArea.setSelected(false);
            voteViewHolder.ivVoteItemCheck.setSelected(false);
            // Deselects the vote button once the last choice is removed.
            if (surveyUserSelectItem.size() <= 0) {
                this.holder.ivBtnVote.setSelected(false);
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(stepTimeLine.getSurveySelectMax())) {
            // A null or empty maximum defaults to one choice.
            surveySelectMax = "1";
        } else {
            surveySelectMax = stepTimeLine.getSurveySelectMax();
        }
        // Adds a choice only while fewer than the maximum are chosen. With a maximum of 2 and one
        // choice, a second tap adds; the next one shows the toast. A non-numeric maximum makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(surveySelectMax) > surveyUserSelectItem.size()) {
            surveyUserSelectItem.add(surveyItem.getItemNo());
            voteViewHolder.clVoteSelectedArea.setSelected(true);
            voteViewHolder.ivVoteItemCheck.setSelected(true);
            this.holder.ivBtnVote.setSelected(true);
            return;
        }
        this.holder.showToast(((TrendLipAdapter) this.holder.getBindingAdapter()).mContext.getString(R.string.trendlip_vote_maximum_selection_info, surveySelectMax));
    }

    @Override
    public void showVoteMedia(String url) {
        // With no listener, the media tap is dropped.
        if (((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener == null) {
            return;
        }
        ((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener.showVoteMedia(this.holder.getSurveyNo(), url);
    }
}
