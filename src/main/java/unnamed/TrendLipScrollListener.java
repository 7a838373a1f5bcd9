/*
 * Keeps TrendLipActivity's step progress bar in step with the timeline list as it scrolls. On each
 * scroll, one visible item is chosen, its step sort value is parsed as the step number, and
 * currentIndex and the bar are updated only when that number changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.alvobex.colortailor.vo.StepTimeLine;

/**
 * CLASS: 트렌드 립 스크롤 이벤트 리스너.
 */


public class TrendLipScrollListener extends RecyclerView.OnScrollListener {

    //액티비티 리퍼런스.
    public final TrendLipActivity activity;

    /**
     * 생성자.
     * @param activity  트렌드 립 액티비티.
     */
    public TrendLipScrollListener(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Both casts assume the list uses a LinearLayoutManager.
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Complete visibility is used here, so the last step is chosen only once the final item is
        // fully on screen.
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;

        // firstPosition is -1 when nothing is visible, so that case is skipped.
        if(this.activity.trendLipAdapter != null && this.activity.trendLipAdapter.getDataList() != null && firstPosition >= 0) {
            // 마지막 항목이 완전히 보이면 마지막 항목, 아니면 첫 번째로 보이는 항목 기준
            StepTimeLine lineData = lastPosition == lastItemPosition ? this.activity.trendLipAdapter.getDataList().get(lastPosition) : this.activity.trendLipAdapter.getDataList().get(firstPosition);
            // A step sort of "3" gives index 3; a non-numeric value throws NumberFormatException.
            int changedIndex = Integer.parseInt(lineData.getStepSort());

            if (this.activity.currentIndex != changedIndex) {
                this.activity.currentIndex = changedIndex;
                this.activity.stateProgressBar.setCurrentStateNumber(this.activity.currentIndex);
            }
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
