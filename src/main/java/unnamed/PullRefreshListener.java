/*
 * Hands each pull-to-refresh gesture to OtherEvaluationListActivity.loadList with false. The
 * listener keeps no state of its own.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.product.OtherEvaluationListActivity;

/**
 * 당겨서 새로고침: 다른 평가 첫 페이지부터 다시 요청
 */
public class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OtherEvaluationListActivity activity;

    public PullRefreshListener(OtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadList(false);
    }
}
