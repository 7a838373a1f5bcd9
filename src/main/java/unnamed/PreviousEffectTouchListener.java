/*
 * Implements a press-and-hold compare. Touch down clears the image filter, and lifting or
 * cancelling reapplies the color filter at the seek bar's current progress.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alvobex.colortailor.ui.activity.search.fragments.PhotoRetouchingFragment;

/**
 * 비교 버튼을 누르고 있는 동안 보정 전 사진을 보여주고, 떼면 보정을 다시 적용한다.
 */
public class PreviousEffectTouchListener implements View.OnTouchListener {
    public final PhotoRetouchingFragment fragment;

    public PreviousEffectTouchListener(PhotoRetouchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                PhotoRetouchingFragment.callClearImageFilter(fragment);
                break;
            case MotionEvent.ACTION_UP:
            // Handling CANCEL as well brings the filter back if the gesture is interrupted rather
            // than released.
            case MotionEvent.ACTION_CANCEL:
                PhotoRetouchingFragment.callApplyColorFilter(fragment, (int) PhotoRetouchingFragment.getSeekBar(fragment).getProgress());
                break;
        }
        // Returning true consumes every event, which is needed to receive the later UP or CANCEL
        // of the same gesture.
        return true;
    }
}
