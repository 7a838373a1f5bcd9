package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 뷰티 CAST / 이번주 추천 리뷰 페이지 변경 리스너 (페이지 변경 시 할 일 없음)
 */
public class CastPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public CastPageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
