/*
 * Decides at interception time whether a drag belongs to this list or should be left to an
 * enclosing scroller. The ACTION_DOWN position is stored, and on each ACTION_MOVE the total travel
 * since then is compared on both axes. The list intercepts only when the larger travel lies along
 * the axis its layout manager scrolls. When the scrolling flag is true at ACTION_DOWN, the touch
 * goes straight to RecyclerView's own handling.
 */
package com.alvobex.colortailor.ui.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OrientationAwareScrollListener;

/**
 * 자기 스크롤 방향과 다른 방향으로 움직이는 터치는 가로채지 않아, 부모(반대 방향 목록)가 받게 하는 RecyclerView.
 * 이미 스크롤 중이면 방향과 관계없이 계속 가로챈다.
 */
public class OrientationAwareRecyclerView extends RecyclerView {
    public float lastX = 0f;
    public float lastY = 0f;
    public boolean scrolling = false;

    public OrientationAwareRecyclerView(Context context) {
        this(context, null);
    }

    public OrientationAwareRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OrientationAwareScrollListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            // Without a layout manager the scroll axis is unknown, so the default behavior
            // applies.
            return super.onInterceptTouchEvent(e);
        }
        boolean allowScroll = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                // 스크롤 중 누르면 멈추도록 그대로 넘긴다
                if (scrolling) {
                    return super.onInterceptTouchEvent(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - lastX);
                float dy = Math.abs(e.getY() - lastY);
                // Example for a horizontal list: dx 30 and dy 10 allow interception, while dx 10
                // and dy 30 return false so the parent can take the drag; equal travel counts as
                // off-axis.
                allowScroll = lm.canScrollHorizontally() ? dx > dy : dy > dx;
                break;
        }
        return allowScroll && super.onInterceptTouchEvent(e);
    }
}
