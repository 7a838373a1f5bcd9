/*
 * Copies each range-seekbar change into the trim view. It stores the new start and end, clamps the
 * play position into that range and moves the progress display. It then notifies the view's
 * manager callback with fixed integer codes. The action value decides how thumbsReady is set.
 */
package unnamed;

import com.alvobex.shorclip.View.ShortClipTrimRangeView;
import com.alvobex.shorclip.View.ShortClipTrimView;

public class ShortClipTrimRangeListener implements ShortClipTrimRangeView.OnRangeSeekbarChangeListener {

        public final ShortClipTrimView view;

        public ShortClipTrimRangeListener(ShortClipTrimView view) {
            this.view = view;
        }

        @Override
        public void onRangeSeekbarValuesChanged(ShortClipTrimRangeView bar, float minValue, float maxValue, int action, boolean isMin, ShortClipTrimRangeView.Thumb pressedThumb) {
            view.trimStartPosMs = minValue;
            view.trimEndPosMs = maxValue;

            // keep the play position inside the trimmed range
            view.curPlayPosMs = Math.min(view.trimEndPosMs, Math.max(view.trimStartPosMs, view.curPlayPosMs));

            if (view.clipMode == ShortClipTrimView.ClipMode.VIDEO) {
                // Only in VIDEO mode is the clamped position also saved as savedVideoPosMs.
                view.savedVideoPosMs = view.curPlayPosMs;
            }

            // With a range of 1000 to 5000 ms, a play position of 6000 becomes 5000 and 500
            // becomes 1000.
            view.setProgressPosMs(view.curPlayPosMs);

            // For the start thumb, playback stops and rangeView gets the new bounds before the
            // start is reported with code 0. Any other thumb, including null, reports the end with
            // code 201.
            if (ShortClipTrimRangeView.Thumb.MIN == pressedThumb) {
                view.setStop();
                view.rangeView.setStartEndTime(view.trimStartPosMs, view.trimEndPosMs);
                view.managerCallback.onSingleCallback(0, view.trimStartPosMs);
            } else {
                view.managerCallback.onSingleCallback(201, view.trimEndPosMs);
            }

            // Actions 0 and 1 clear thumbsReady and action 2 sets it. Action 1 also sends code 105
            // with the start for the start thumb, or the clamped play position otherwise. Other
            // values leave thumbsReady unchanged.
            switch (action) {
                case 0:
                    view.thumbsReady = false;
                    break;
                case 1:
                    if (ShortClipTrimRangeView.Thumb.MIN == pressedThumb) {
                        view.managerCallback.onSingleCallback(105, view.trimStartPosMs);
                    } else {
                        view.managerCallback.onSingleCallback(105, view.curPlayPosMs);
                    }
                    view.thumbsReady = false;
                    break;
                case 2:
                    view.thumbsReady = true;
                    break;
            }
        }
    }
