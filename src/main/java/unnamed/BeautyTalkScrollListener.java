/*
 * Starts loading the next page of the talk list when the user begins dragging near the end of the
 * list. It reads the fragment's layout manager, loading flag, page and sort values through static
 * accessors on the fragment. After it asks for a load it sets the loading flag, so later drags
 * skip loading while that flag stays set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.talk.list.BeautyTalkListFragment;

public class BeautyTalkScrollListener extends RecyclerView.OnScrollListener {
    public final BeautyTalkListFragment fragment;

    public BeautyTalkScrollListener(BeautyTalkListFragment beautyTalkListFragment) {
        fragment = beautyTalkListFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            int totalItemCount = BeautyTalkListFragment.getTalkLayoutManager(fragment).getItemCount();
            int lastVisibleItem = BeautyTalkListFragment.getTalkLayoutManager(fragment).findLastVisibleItemPosition();
            int visibleThreshold = 3;

            // Example: with 20 items and last visible position 17, 20 <= 17 + 3 holds, so a load
            // is due; at position 16 it is not.
            if (!BeautyTalkListFragment.isLoading(fragment) && totalItemCount <= lastVisibleItem + visibleThreshold) {
                // Both values are strings parsed as integers, and a non-numeric value throws
                // NumberFormatException; the page must be below the value from getSort for a load
                // to start.
                if ((Integer.parseInt(BeautyTalkListFragment.getPage(fragment)) < Integer.parseInt(BeautyTalkListFragment.getSort(fragment)))) {
                    BeautyTalkListFragment.callLoadTalkList(fragment, true);
                    BeautyTalkListFragment.setLoading(fragment, true);
                }
            }
        }
    }
}
