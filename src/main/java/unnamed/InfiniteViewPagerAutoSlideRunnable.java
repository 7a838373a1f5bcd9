/*
 * Runnable that restarts automatic sliding on an InfiniteViewPager: it reschedules message 1 on
 * the pager's auto-scroll handler, then clears the paused flag.
 */
package unnamed;

import com.alvobex.colortailor.ui.viewpager.InfiniteViewPager;

public class InfiniteViewPagerAutoSlideRunnable implements Runnable {

    public final InfiniteViewPagerHolder aViewPager;

    public InfiniteViewPagerAutoSlideRunnable(InfiniteViewPagerHolder aViewPager) {
        this.aViewPager = aViewPager;
    }

    @Override
    public void run() {
        // Clearing codes 1 and 2 first leaves only one delayed message 1 in the queue, even when
        // this runs repeatedly.
        InfiniteViewPager.getAutoScrollHandler(aViewPager.viewPager).removeMessages(2);
        InfiniteViewPager.getAutoScrollHandler(aViewPager.viewPager).removeMessages(1);
        InfiniteViewPager.getAutoScrollHandler(aViewPager.viewPager).sendEmptyMessageDelayed(1, InfiniteViewPager.getAutoScrollInterval(aViewPager.viewPager));
        InfiniteViewPager.setAutoScrollPaused(aViewPager.viewPager, false);
    }
}
