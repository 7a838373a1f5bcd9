/*
 * Calls adapter.loadItems on every scroll callback, whatever the direction or distance, and leaves
 * it to loadItems to decide whether more items are needed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;

/**
 * 스크롤할 때마다 다음 쪽이 필요한지 확인한다.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final WeeklyHotlipContentsAdapter adapter;

    public RecyclerScrollListener(WeeklyHotlipContentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        adapter.loadItems();
    }
}
