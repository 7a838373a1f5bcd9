package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

/**
 * Pull to refresh reloads the other evaluations from their first page.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TalkOtherEvaluationListActivity activity;

    public RefreshListener(TalkOtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestList(false);
    }
}
