/*
 * Advances pages on a timer through a main-thread Handler and pauses while the user touches the
 * pager. Each MSG_SCROLL message moves to the next page, wrapping to the first, and schedules the
 * next message autoScrollTime later, so one message keeps the loop going until it is removed or
 * autoScrollPaused is set. startAutoScroll and touch release post an
 * InfiniteViewPagerAutoSlideRunnable. Touch down and stopAutoScroll remove the pending scroll
 * message and set the pause flag. The static accessors expose the handler, the interval and the
 * pause flag to code outside the class.
 */
package com.alvobex.colortailor.ui.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import unnamed.InfiniteViewPagerAutoSlideRunnable;
import unnamed.InfiniteViewPagerHolder;

/**
 * 자동으로 다음 페이지로 넘어가는 ViewPager. 마지막 페이지 다음은 첫 페이지로 돌아간다.
 * 터치 중에는 자동 넘김을 멈추고, 손을 떼면 다시 시작한다.
 */
public class InfiniteViewPager extends ViewPager {
    // 1: 다음 페이지로 넘김, 2: 일시 정지
    private static final int MSG_SCROLL = 1;
    private static final int MSG_PAUSE = 2;

    private long autoScrollTime = 5000L;
    private boolean pagingEnabled = true;
    private boolean autoScrollPaused = false;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The handler skips the step when paused, without an adapter, or with fewer than two
            // pages; no next message is scheduled then, so the loop stays stopped until restarted.
            if (msg.what == MSG_SCROLL && !autoScrollPaused && getAdapter() != null && getAdapter().getCount() > 1) {
                // Example: with 4 pages on page 3, (3 + 1) % 4 = 0 returns to the first page with
                // animation.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
                sendEmptyMessageDelayed(MSG_SCROLL, autoScrollTime);
            }
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Handler getAutoScrollHandler(InfiniteViewPager viewPager) {
        return viewPager.autoScrollHandler;
    }

    public static long getAutoScrollInterval(InfiniteViewPager viewPager) {
        return viewPager.autoScrollTime;
    }

    public static void setAutoScrollPaused(InfiniteViewPager viewPager, boolean paused) {
        viewPager.autoScrollPaused = paused;
    }

    public void setAutoScrollTime(long time) {
        autoScrollTime = time;
    }

    public void startAutoScroll() {
        post(new InfiniteViewPagerAutoSlideRunnable(new InfiniteViewPagerHolder(this)));
    }

    public void stopAutoScroll() {
        autoScrollHandler.removeMessages(MSG_SCROLL);
        autoScrollHandler.sendEmptyMessage(MSG_PAUSE);
        // Besides removing the pending message, the flag makes the handler ignore any MSG_SCROLL
        // that arrives later.
        autoScrollPaused = true;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging disabled the pager neither intercepts nor handles touches, so swipes do not
        // change pages; dispatchTouchEvent still runs the pause and resume steps.
        if (!pagingEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 터치하는 동안 멈추고, 손을 떼면 다시 자동 넘김
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping happens before super dispatch, so no automatic page change starts under
                // the finger.
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The restart is posted one full interval after the finger lifts or the gesture is
                // cancelled.
                postDelayed(new InfiniteViewPagerAutoSlideRunnable(new InfiniteViewPagerHolder(this)), autoScrollTime);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears pending handler messages so the handler stops paging a view that has left the
        // window.
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
