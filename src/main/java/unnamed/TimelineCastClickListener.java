package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click listener for the cast item in a trend-lip list. It resolves the adapter through its view
 * holder on every click. A thumbnail tap opens the cast link, while the series label logs an
 * analytics event and then shows the series. Each path ends the monitoring event it started.
 */
public class TimelineCastClickListener implements View.OnClickListener {

    public final TrendLipAdapter.CastViewHolder holder;

    public TimelineCastClickListener(final TrendLipAdapter.CastViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineCastViewHolder$1", "onClick");
        // With no listener set, the event is closed before returning so the start call is still
        // paired with an end.
        if (((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener == null) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineCastViewHolder$1", "onClick");
            return;
        }
        // Views with any other id fall through and only record the monitoring event.
        switch (v.getId()) {
            case R.id.ivCastThumbnail:
                ((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener.showLinkPage(this.holder.getCastLink());
                break;
            case R.id.tvShowSeries:
                // The analytics event name comes from a string resource read through the adapter's
                // context, sent before the series screen opens.
                GlobalApplication.getmGaUtils().sendEventName(((TrendLipAdapter) this.holder.getBindingAdapter()).mContext.getString(R.string.category_187));
                ((TrendLipAdapter) this.holder.getBindingAdapter()).mTrendLipListener.showCastSeries();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/adapter/TrendLipAdapter$TimelineCastViewHolder$1", "onClick");
    }

}
