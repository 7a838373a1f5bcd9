/*
 * Requests the next page of the personal-color list when scrolling nears its end, reading the
 * fragment's layout manager, loading flag and page counters. The flag is raised before the
 * request, so further scroll callbacks do nothing while it stays set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;

/**
 * 퍼스널 컬러 목록 끝 근처에서 다음 페이지 요청
 */
public class HotLipScrollListener extends RecyclerView.OnScrollListener {
    public final WeeklyHotLipPersonalColorFragment fragment;

    public HotLipScrollListener(WeeklyHotLipPersonalColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = WeeklyHotLipPersonalColorFragment.getListLayoutManager(fragment).getItemCount();
        // The +3 starts the request three rows early: with 20 items and row 17 last visible, 17 +
        // 3 = 20 reaches totalItemCount, so a load starts.
        int lastVisible = WeeklyHotLipPersonalColorFragment.getListLayoutManager(fragment).findLastVisibleItemPosition() + 3;
        // Both page values are strings parsed on every scroll; a load only starts while the
        // current page number is below the total page count.
        if (!WeeklyHotLipPersonalColorFragment.isLoading(fragment) && totalItemCount > 0 && totalItemCount <= lastVisible
                && Integer.parseInt(WeeklyHotLipPersonalColorFragment.getPageNo(fragment)) < Integer.parseInt(fragment.totalPage)) {
            WeeklyHotLipPersonalColorFragment.setLoading(fragment, true);
            fragment.requestWeeklyHotLip(true, true);
        }
    }
}
