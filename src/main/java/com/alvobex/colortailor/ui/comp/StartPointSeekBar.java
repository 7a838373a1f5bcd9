/*
 * Draws and edits a value on a horizontal track whose filled part runs from 0 to the current
 * value, so negative values fill leftward and positive values fill rightward. valueToX maps a
 * value onto the track, which is inset by half the view height at both ends. onTouchEvent does the
 * reverse from the touch x: it rounds to a whole number, clamps through setProgress and notifies
 * the listener on every touch event.
 */
package com.alvobex.colortailor.ui.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 가운데(0)에서 시작하는 SeekBar. 값은 minValue ~ maxValue (기본 -100 ~ 100),
 * 0 에서 현재 값까지를 칠한다.
 */
public class StartPointSeekBar extends View {
    public interface OnSeekBarValueChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value);
    }

    public double minValue = -100;
    public double maxValue = 100;
    public double progress = 0;
    public OnSeekBarValueChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarValueChangeListener listener) {
        this.listener = listener;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        // Clamps into the range and redraws, so both code and touch input stay within minValue to
        // maxValue.
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public float valueToX(double value) {
        float pad = getHeight() / 2f;
        // Example with width 240 and height 40: pad is 20 and the usable track is 200, so value 0
        // in -100..100 maps to 20 + 0.5 * 200 = 120, the center.
        return (float) (pad + (value - minValue) / (maxValue - minValue) * (getWidth() - 2 * pad));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2f;
        // Math.max(1f, ...) avoids dividing by zero or a negative width when the view is narrower
        // than twice its padding; touches in the padding give a ratio outside 0..1 that
        // setProgress clamps. Example: x 170 on the 240x40 view gives ratio 0.75 and value 50.
        double ratio = (event.getX() - pad) / Math.max(1f, getWidth() - 2 * pad);
        setProgress(Math.round(minValue + ratio * (maxValue - minValue)));
        if (listener != null) {
            // Called for every touch event, including down and up, even when the value did not
            // change.
            listener.onOnSeekBarValueChange(this, progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(valueToX(minValue), cy, valueToX(maxValue), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(valueToX(0), cy, valueToX(progress), cy, paint);
        // The thumb radius is a quarter of the view height.
        canvas.drawCircle(valueToX(progress), cy, cy / 2f, paint);
    }
}
