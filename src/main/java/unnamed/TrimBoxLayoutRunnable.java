package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.alvobex.shorclip.View.ShortClipTrimView;

/**
 * Shows the current-position image, then sets its left margin and height relative to the trim
 * range view.
 */
public class TrimBoxLayoutRunnable implements Runnable {
    public final ShortClipTrimView view;
    public final int leftMargin;

    public TrimBoxLayoutRunnable(ShortClipTrimView view, int leftMargin) {
        this.view = view;
        this.leftMargin = leftMargin;
    }

    @Override
    public void run() {
        if (ShortClipTrimView.getCurPosImage(view).getVisibility() != View.VISIBLE) {
            ShortClipTrimView.getCurPosImage(view).setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams pl = (FrameLayout.LayoutParams)
                ShortClipTrimView.getCurPosImage(view).getLayoutParams();

        // Offsets the margin so the image content lines up with leftMargin. For example, 300 - 20
        // offset - 8 padding = 272.
        pl.leftMargin = leftMargin - ShortClipTrimView.getProgressOffsetPx(view) - ShortClipTrimView.getCurPosImage(view).getPaddingLeft();

        // The height spans from the trim box's top margin to the bottom of the range view.
        pl.height = ShortClipTrimView.getRangeView(view).getHeight() - ShortClipTrimView.getRangeView(view).getTrimBoxMarginTop();

        ShortClipTrimView.getCurPosImage(view).setLayoutParams(pl);
    }
};
