/*
 * Lets the user drag the trim view's playback cursor. A touch down stops playback. Each move or
 * release converts the finger's screen x into a pixel offset within the view and seeks: inside the
 * trim range in video mode, otherwise across the full range.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import com.alvobex.shorclip.View.ShortClipTrimView;

/**
 * 재생 커서를 끌어 위치를 옮긴다 (동영상 모드는 트림 범위, 커버 모드는 전체 범위 안에서).
 */
public class TouchListener implements View.OnTouchListener {
    public final ShortClipTrimView view;

    public TouchListener(ShortClipTrimView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setStop();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Raw x is measured from the screen, so subtracting the view's screen left gives
                // the offset. For example, a view at 40 and a finger at 240 give px 200.
                int px = (int) event.getRawX() - location[0];
                if (view.isVideoMode()) {
                    view.seekToPxInTrim(px);
                } else {
                    view.seekToPxInSeek(px);
                }
                return true;
        }
        // Other actions, such as cancel, return false and do not seek.
        return false;
    }
}
