/*
 * On a swipe-to-refresh gesture, asks the trend lip activity to load its main data again.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

/**
 * 당겨서 새로고침: 트렌드립 다시 요청
 */
public class TrendLipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TrendLipActivity activity;

    public TrendLipRefreshListener(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadTrendLipMain();
    }
}
