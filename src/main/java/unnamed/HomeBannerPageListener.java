/*
 * Keeps the home banner's page counter text in step with the ViewPager's selected page. Scroll
 * callbacks are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

public class HomeBannerPageListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomeBannerPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.mMainBannerList == null || activity.mMainBannerList.size() < 1) {
            return;
        }
        // Positions are 0-based and the counter is 1-based, so position 0 shows "1" and position 4
        // shows "5".
        HomeActivity.getBannerCurrentNoText(activity).setText(Integer.toString(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
