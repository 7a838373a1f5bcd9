/*
 * Pauses the adapter's image fetcher while a touch move is in progress and resumes it on any other
 * touch action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.home.adapter.WeeklyHotlipContentsAdapter;

/**
 * 목록을 끄는 동안 썸네일 로드를 멈추고, 손을 떼면 다시 시작한다.
 */
public class RecyclerTouchListener implements View.OnTouchListener {
    public final WeeklyHotlipContentsAdapter adapter;

    public RecyclerTouchListener(WeeklyHotlipContentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (adapter.mImageFetcher != null) {
            // Example: ACTION_DOWN sets false, ACTION_MOVE true and ACTION_UP false.
            adapter.mImageFetcher.setPauseWork(event.getActionMasked() == MotionEvent.ACTION_MOVE);
        }
        // Returning false lets the event reach the list's own scrolling.
        return false;
    }
}
