package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;

/**
 * Pull to refresh reloads the free-talk list from its first page.
 */
public class FreeTalkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FreeTalkListFragment fragment;

    public FreeTalkRefreshListener(FreeTalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadTalks(false);
    }
}
