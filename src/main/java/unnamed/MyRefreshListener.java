package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * Pull to refresh: reloads the page and ends the refresh indicator.
 */
public class MyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyActivity activity;

    public MyRefreshListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadWebPage();
        activity.swipeRefresh.setRefreshing(false);
    }
}
