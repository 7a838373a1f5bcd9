package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.talk.list.FreeTalkListFragment;

/**
 * Near the end of the free-talk list, loads the next page while one is left (startPage holds the
 * total page count), as BeautyTalkScrollListener does for the beauty list.
 */
public class FreeTalkScrollListener extends RecyclerView.OnScrollListener {
    public final FreeTalkListFragment fragment;

    public FreeTalkScrollListener(FreeTalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int totalItemCount = fragment.talkLayoutManager.getItemCount();
            int lastVisibleItem = fragment.talkLayoutManager.findLastVisibleItemPosition();
            int visibleThreshold = 3;

            if (!fragment.isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                if (Integer.parseInt(fragment.pageNo) < Integer.parseInt(fragment.startPage)) {
                    fragment.loadTalks(true);
                    fragment.isLoading = true;
                }
            }
        }
    }
}
