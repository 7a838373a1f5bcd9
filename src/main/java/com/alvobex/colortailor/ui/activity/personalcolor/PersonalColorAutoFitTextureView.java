/*
 * A TextureView that, once setAspectRatio gives it a ratio, measures itself to the largest size of
 * that ratio fitting the space offered; while either ratio value is zero it takes the offered
 * size.
 */
package com.alvobex.colortailor.ui.activity.personalcolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class PersonalColorAutoFitTextureView extends TextureView {

    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public PersonalColorAutoFitTextureView(final Context context) {
        this(context, null);
    }

    public PersonalColorAutoFitTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalColorAutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Zero in either value, the default, means no ratio has been set.
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(ratioWidth, ratioHeight);
            // For example, ratio 4:3 in 1080x1920 gives 1920*4/3=2560, wider than 1080, so the
            // view becomes 1080x810; in 1920x1080 it becomes 1440x1080. The call above is always
            // replaced.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }

    /**
     * Negative sizes throw, while zero is accepted and turns the ratio off. requestLayout makes
     * onMeasure run again with the new ratio.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }

        ratioWidth = width;
        ratioHeight = height;

        requestLayout();
    }
}
