/*
 * Requests the next page of NewLineActivity's list while it scrolls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.list.NewLineActivity;

/**
 * 목록 끝 근처에서 다음 페이지 요청
 */
public class NewLineScrollListener extends RecyclerView.OnScrollListener {
    public final NewLineActivity activity;

    public NewLineScrollListener(NewLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = activity.getLayoutManager().getItemCount();
        int lastVisible = activity.getLayoutManager().findLastVisibleItemPosition() + 3;
        // Example: with 20 items, last visible position 17 gives 20, so a request starts; the
        // loading flag blocks repeats until setLoading(false) is called, and an empty list never
        // triggers one.
        if (!activity.isLoading() && totalItemCount > 0 && totalItemCount <= lastVisible) {
            activity.setLoading(true);
            activity.forwardRequestLines(true);
        }
    }
}
