/*
 * Pull-to-refresh handler for the beauty-tip list. Each refresh gesture calls the activity's
 * loadTips with false.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.product.BeautyTipListActivity;

/**
 * 당겨서 새로고침: 뷰티팁 첫 페이지부터 다시 요청
 */
public class BeautyTipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BeautyTipListActivity activity;

    public BeautyTipRefreshListener(BeautyTipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadTips(false);
    }
}
