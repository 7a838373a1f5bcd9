/*
 * Forwards notice image clicks to the adapter's trend lip listener. The first or second notice
 * link is chosen by which image was clicked. Each click is bracketed by paired monitoring events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 에디터 공지 이미지 클릭 -> 해당 링크 페이지
 */
public class TrendLipNoticeClickListener implements View.OnClickListener {
    public final TrendLipAdapter.NoticeViewHolder holder;

    public TrendLipNoticeClickListener(TrendLipAdapter.NoticeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineNoticeViewHolder$1", "onClick");
        // getBindingAdapter returns null when the holder is not bound to an adapter, so the result
        // is checked before use.
        TrendLipAdapter adapter = (TrendLipAdapter) holder.getBindingAdapter();
        // With no adapter or no listener, the click does nothing, but the end event is still sent.
        if (adapter != null && adapter.mTrendLipListener != null) {
            switch (v.getId()) {
                case R.id.ivNoticeImage1st:
                    adapter.mTrendLipListener.showLinkPage(holder.getNoticeLink1st());
                    break;
                // Any other view id falls through and opens nothing.
                case R.id.ivNoticeImage2nd:
                    adapter.mTrendLipListener.showLinkPage(holder.getNoticeLink2nd());
                    break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineNoticeViewHolder$1", "onClick");
    }
}
