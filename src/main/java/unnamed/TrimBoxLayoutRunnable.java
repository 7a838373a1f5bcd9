/*
 * Runnable that makes the trim view's current-position image visible and places it at the given
 * horizontal margin. Its height is the range view's height less the trim box top margin.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.alvobex.shorclip.View.ShortClipTrimView;

public class TrimBoxLayoutRunnable implements Runnable {
    public final ShortClipTrimView view;
    public final int leftMargin;

    public TrimBoxLayoutRunnable(ShortClipTrimView view, int leftMargin) {
        this.view = view;
        this.leftMargin = leftMargin;
    }

    @Override
    public void run() {
        if (view.curPosImage.getVisibility() != View.VISIBLE) {
            view.curPosImage.setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams pl = (FrameLayout.LayoutParams)
                view.curPosImage.getLayoutParams();

        // With leftMargin 200, progressOffsetPx 10 and left padding 4, the margin is 186, so the
        // image's content rather than its padding edge lines up.
        pl.leftMargin = leftMargin - view.progressOffsetPx - view.curPosImage.getPaddingLeft();

        pl.height = view.rangeView.getHeight() - view.rangeView.getTrimBoxMarginTop();

        // The edited params only take effect in layout once they are set back on the view.
        view.curPosImage.setLayoutParams(pl);
    }
};
