// Stand-in for com.zhpan.indicator (viewpagerindicator, not served by the Maven repositories here): follows the pager's page count and position and draws one bar per page, the current one in the checked colour and width.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private int pageSize;
    private int currentPosition;
    private float gap = 4 * getResources().getDisplayMetrics().density;
    private float height = gap, normalWidth = gap, checkedWidth = gap;
    private int normalColor = Color.LTGRAY, checkedColor = Color.DKGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setIndicatorStyle(int style) { return this; }

    public IndicatorView setSliderGap(float gap) { this.gap = gap; return this; }

    public IndicatorView setSlideMode(int mode) { return this; }

    public IndicatorView setSliderHeight(float height) { this.height = height; return this; }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) { this.normalColor = normalColor; this.checkedColor = checkedColor; return this; }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) { this.normalWidth = normalWidth; this.checkedWidth = checkedWidth; return this; }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        currentPosition = viewPager.getCurrentItem();
        requestLayout();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : (int) ((pageSize - 1) * (normalWidth + gap) + checkedWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - ((pageSize - 1) * (normalWidth + gap) + checkedWidth)) / 2;
        for (int i = 0; i < pageSize; i++) {
            float width = i == currentPosition ? checkedWidth : normalWidth;
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawRoundRect(x, 0, x + width, height, height / 2, height / 2, paint);
            x += width + gap;
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
