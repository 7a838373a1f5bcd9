package unnamed;

import com.alvobex.colortailor.ui.viewpager.InfiniteViewPager;

/**
 * The pager whose auto scroll InfiniteViewPagerAutoSlideRunnable restarts.
 */
public class InfiniteViewPagerHolder {
    public final InfiniteViewPager viewPager;

    public InfiniteViewPagerHolder(InfiniteViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
