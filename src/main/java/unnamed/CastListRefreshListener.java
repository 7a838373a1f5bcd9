/*
 * Handles pull to refresh on the cast list by reloading the cast page and stopping the refresh
 * spinner.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.talk.list.CastListFragment;

/**
 * Pull to refresh reloads the cast page.
 */
public class CastListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CastListFragment fragment;

    public CastListRefreshListener(CastListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadCasts();
        // The spinner is stopped as soon as loadCasts returns, without waiting for a load result.
        fragment.refreshLayout.setRefreshing(false);
    }
}
