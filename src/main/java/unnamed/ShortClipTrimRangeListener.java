package unnamed;

import com.alvobex.shorclip.View.ShortClipTrimRangeView;
import com.alvobex.shorclip.View.ShortClipTrimView;

/**
 * Applies a change from the trim range bar to ShortClipTrimView.
 */
public class ShortClipTrimRangeListener implements ShortClipTrimRangeView.OnRangeSeekbarChangeListener {

        public final ShortClipTrimView view;

        public ShortClipTrimRangeListener(ShortClipTrimView view) {
            this.view = view;
        }

        @Override
        public void onRangeSeekbarValuesChanged(ShortClipTrimRangeView bar, float minValue, float maxValue, int action, boolean isMin, ShortClipTrimRangeView.Thumb pressedThumb) {
            // Start and end are stored first because the clamp below reads them back.
            ShortClipTrimView.setTrimStartPosMs(view, minValue);
            ShortClipTrimView.setTrimEndPosMs(view, maxValue);

            // keep the play position inside the trimmed range
            ShortClipTrimView.setCurPlayPos(view, Math.min(ShortClipTrimView.getTrimEndPosMs(view), Math.max(ShortClipTrimView.getTrimStartPosMs(view), ShortClipTrimView.getCurPlayPos(view))));

            // The clamped position is also saved as the video position in VIDEO mode. For example,
            // with a range of 1000–4000 and a play position of 5000, 4000 is saved.
            if (ShortClipTrimView.getClipMode(view) == ShortClipTrimView.ClipMode.VIDEO) {
                ShortClipTrimView.setSavedVideoPosMs(view, ShortClipTrimView.getCurPlayPos(view));
            }

            ShortClipTrimView.updateProgressPos(view, ShortClipTrimView.getCurPlayPos(view));

            // Dragging the start thumb stops playback, updates the range view, and reports the
            // start with code 0. Any other thumb, including null, reports the end with code 201.
            if (ShortClipTrimRangeView.Thumb.MIN == pressedThumb) {
                view.setStop();
                ShortClipTrimView.getRangeView(view).setStartEndTime(ShortClipTrimView.getTrimStartPosMs(view), ShortClipTrimView.getTrimEndPosMs(view));
                ShortClipTrimView.getManagerCallback(view).onSingleCallback(0, ShortClipTrimView.getTrimStartPosMs(view));
            } else {
                ShortClipTrimView.getManagerCallback(view).onSingleCallback(201, ShortClipTrimView.getTrimEndPosMs(view));
            }

            // Actions 0 and 1 clear thumbsReady, and 2 sets it. Any other value leaves it
            // unchanged.
            switch (action) {
                case 0:
                    ShortClipTrimView.setThumbsReady(view, false);
                    break;
                case 1:
                    // The start thumb reports the start time. Otherwise the clamped play position
                    // is reported.
                    if (ShortClipTrimRangeView.Thumb.MIN == pressedThumb) {
                        ShortClipTrimView.getManagerCallback(view).onSingleCallback(105, ShortClipTrimView.getTrimStartPosMs(view));
                    } else {
                        ShortClipTrimView.getManagerCallback(view).onSingleCallback(105, ShortClipTrimView.getCurPlayPos(view));
                    }
                    ShortClipTrimView.setThumbsReady(view, false);
                    break;
                case 2:
                    ShortClipTrimView.setThumbsReady(view, true);
                    break;
            }
        }
    }
