package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

/**
 * Pull to refresh reloads the beauty-talk list from its first page.
 */
public class BeautyTalkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BeautyTalkListFragment fragment;

    public BeautyTalkRefreshListener(BeautyTalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadTalkList(false);
    }
}
