/*
 * Touch listener for a vote view holder. It asks the owning TrendLipAdapter's listener to hide the
 * soft keyboard for the holder's comment field, then lets the touch continue.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 터치 시 키보드를 내리는 리스너
 */
public class TrendLipSurveyTouchListener implements View.OnTouchListener {

    public final TrendLipAdapter.VoteViewHolder holder;

    public TrendLipSurveyTouchListener(TrendLipAdapter.VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$1", "onTouch");
        // The bound adapter is cast to TrendLipAdapter; on the null-listener path the end event is
        // still sent before returning, so the agent's measurement is closed either way.
        if (((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener == null) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$1", "onTouch");
            return false;
        }

        ((TrendLipAdapter) holder.getBindingAdapter()).mTrendLipListener.hideSoftKeyboard(holder.etComment);

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineSurveyViewHolder$1", "onTouch");
        // Returning false on both paths leaves the touch unconsumed, so the touched view still
        // handles it as usual.
        return false;
    }
}
