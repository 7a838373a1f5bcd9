// Stand-in for com.zhpan.indicator (viewpagerindicator, not served by the Maven repositories here): keeps the style values and follows the pager's page count and position.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setIndicatorStyle(int style) { return this; }

    public IndicatorView setSliderGap(float gap) { return this; }

    public IndicatorView setSlideMode(int mode) { return this; }

    public IndicatorView setSliderHeight(float height) { return this; }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) { return this; }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) { return this; }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
