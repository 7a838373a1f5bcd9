/*
 * Keeps the parent from intercepting touches while the comment field is touched and releases it
 * when the finger lifts. It returns false so the field still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

/**
 * 의견 입력창 터치 중에는 바깥 목록이 스크롤을 가로채지 않도록 함
 */
public class TrendLipCommentTouchListener implements View.OnTouchListener {
    public final TrendLipAdapter.VoteViewHolder holder;

    public TrendLipCommentTouchListener(TrendLipAdapter.VoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The request is made on every event, so the parent cannot claim the gesture mid-way.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK strips the pointer-index bits before comparing with UP.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
