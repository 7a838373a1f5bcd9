package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.shorclip.View.ShortClipTrimView;

/**
 * Keeps the trim view's times in step with the horizontal scroll of the thumbnail list.
 */
public class ShortClipTrimScrollListener extends RecyclerView.OnScrollListener {

    public final ShortClipTrimView view;

    public ShortClipTrimScrollListener(ShortClipTrimView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any scroll state change stops the view.
        view.setStop();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Scrolling stays false when the move is within touch slop.
        ShortClipTrimView.setScrolling(view, false);

        int newScrollX = ShortClipTrimView.computeScrollX(view);
        // Moves under touch slop are ignored and lastScrollX is not updated. Small moves therefore
        // add up until one crosses the slop.
        if (Math.abs(ShortClipTrimView.getLastScrollX(view) - newScrollX) < ShortClipTrimView.getScaledTouchSlop(view)) {
            ShortClipTrimView.setScrollBeyondSlop(view, false);
            NetworkLog.d("onScrolled : scaledTouchSlop");
            return;
        } else {
            ShortClipTrimView.setScrollBeyondSlop(view, true);
        }

        ShortClipTrimView.setScrolling(view, true);

        // Position in ms is msPerPx times scrollX; e.g. 20 ms per px at 150 px gives 3000 ms.
        ShortClipTrimView.setScrollPos(view, ShortClipTrimView.getMsPerPx(view) * newScrollX);
        ShortClipTrimView.getSeekBar(view).setScrollPosMs(ShortClipTrimView.getScrollPos(view));

        // Trim bounds are read only after the seek bar has the new position.
        ShortClipTrimView.setTrimStartMs(view, ShortClipTrimView.getSeekBar(view).getTrimStartPosMs());
        ShortClipTrimView.setTrimEndMs(view, ShortClipTrimView.getSeekBar(view).getTrimEndPosMs());

        // The visible range is the list width inset by RecyclerViewSpace on each side. Only video
        // mode copies it into the video start and end.
        ShortClipTrimView.setLeftPosMs(view, ShortClipTrimView.getSeekBar(view).positionToMs(ShortClipTrimView.RecyclerViewSpace, false));
        ShortClipTrimView.setRightPosMs(view, ShortClipTrimView.getSeekBar(view).positionToMs(ShortClipTrimView.getThumbnailList(view).getWidth() - ShortClipTrimView.RecyclerViewSpace, false));

        if (ShortClipTrimView.getClipMode(view) == ShortClipTrimView.ClipMode.VIDEO) {
            ShortClipTrimView.setVideoStartMs(view, ShortClipTrimView.getLeftPosMs(view));
            ShortClipTrimView.setVideoEndMs(view, ShortClipTrimView.getRightPosMs(view));
        }

        ShortClipTrimView.getSeekBar(view).invalidate();

        // Callback code 4 fires only while the sent flag is false; the flag is then set.
        if (!ShortClipTrimView.isScrollCallbackSent(view)) {
            ShortClipTrimView.getRangeCallback(view).onSingleCallback(4, ShortClipTrimView.getCurrentPosMs(view));
            ShortClipTrimView.setScrollCallbackSent(view, true);
        }

        // Saved last so the next slop check compares against this position.
        ShortClipTrimView.setLastScrollX(view, newScrollX);
    }
}
