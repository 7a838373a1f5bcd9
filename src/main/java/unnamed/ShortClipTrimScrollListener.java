/*
 * Keeps a clip-trim view in sync with its scrolling frame strip. Every scroll-state change calls
 * the view's setStop. Each scroll step that has moved at least the touch slop since the last
 * handled step turns the pixel offset into a time offset, pushes it to the range view and copies
 * back the trim bounds. It then recomputes the seek window and redraws. On the first handled step
 * while dragging is false, it notifies the manager callback with the current play position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.shorclip.View.ShortClipTrimView;

public class ShortClipTrimScrollListener extends RecyclerView.OnScrollListener {

    public final ShortClipTrimView view;

    public ShortClipTrimScrollListener(ShortClipTrimView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        view.setStop();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        view.scrolling = false;

        int newScrollX = view.computeScrollOffsetPx();
        // Small moves return before frameScrollOffsetPx is updated, so they add up against the
        // last handled offset until together they reach the slop.
        if (Math.abs(view.frameScrollOffsetPx - newScrollX) < view.touchSlop) {
            view.scrolling = false;
            NetworkLog.d("onScrolled : scaledTouchSlop");
            return;
        } else {
            view.scrolling = true;
        }

        view.scrolling = true;

        // For example, msPerPx of 10 and a 120 px offset give 1200 ms.
        view.timeOffsetMs = view.msPerPx * newScrollX;
        view.rangeView.setScrollPosMs(view.timeOffsetMs);

        view.trimStartPosMs = view.rangeView.getTrimStartPosMs();
        view.trimEndPosMs = view.rangeView.getTrimEndPosMs();

        // The seek window runs from RecyclerViewSpace pixels in from the strip's left edge to the
        // same inset from its right edge.
        view.seekStartMs = view.rangeView.pxToMs(ShortClipTrimView.RecyclerViewSpace, false);
        view.seekEndMs = view.rangeView.pxToMs(view.framesRecyclerView.getWidth() - ShortClipTrimView.RecyclerViewSpace, false);

        if (view.clipMode == ShortClipTrimView.ClipMode.VIDEO) {
            view.seekStartMs = view.seekStartMs;
            view.seekEndMs = view.seekEndMs;
        }

        view.rangeView.invalidate();

        // After the first handled step sets dragging, later steps skip the callback while it stays
        // true.
        if (!view.dragging) {
            view.managerCallback.onSingleCallback(4, view.curPlayPosMs);
            view.dragging = true;
        }

        // Stores this offset as the new baseline for the slop comparison.
        view.frameScrollOffsetPx = newScrollX;
    }
}
