/*
 * Draws two draggable handles that bound a time range over a strip, with bars joining them and
 * start and end time labels, and lets one finger drag either handle. Times in milliseconds are the
 * source of truth: onDraw turns them into pixel positions every frame through scrollPosMs and
 * pixPerMs, while a drag turns the finger's x back into a time through msPerPix and clamps it
 * against the minimum and maximum range length. initValues sets the scale, limits and starting
 * range, and initResources must run before the first draw because it creates the handle bitmaps
 * and two of the paints. Changes go to an OnRangeSeekbarChangeListener with an action code and to
 * a SingleCallback with an integer code and a time.
 */
package com.alvobex.shorclip.View;

import unnamed.NetworkLog;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.alvobex.shorclip.Adapter.SingleCallback;

import com.alvobex.colortailor.R;
import unnamed.TimeFormatUtils;
import unnamed.TrimConstants;

public class ShortClipTrimRangeView extends View {
    /**
     * activePointerId starts at 255. The mask and shift pull the pointer index out of a pointer-up
     * action, with the same values as MotionEvent's own constants.
     */
    public static final int INVALID_POINTER_ID = 255;
    public static final int ACTION_POINTER_INDEX_MASK = 65280;
    public static final int ACTION_POINTER_INDEX_SHIFT = 8;
    /**
     * Receives code 1 with the dragged handle's time during touches, and codes 0 and 201 with
     * start and end from setStartEndTime.
     */
    public SingleCallback managerCallback = null;
    public final int handleWidthDp = 11;
    public final int twoDp = 2;
    public final int threeDp = 3;
    public int touchSlop;
    /**
     * ARGB colors: the bar uses the first two, the labels the third and maskPaint the fourth,
     * though the methods repeat the literal values instead of reading these fields.
     */
    public final int selectedHandleColor = -65393;
    public final int normalHandleColor = -8224126;
    public final int timeTextColor = -9604488;
    public final int overlayColor = -1728053248;
    public final int textSizePx;
    public final int twoDpPx;
    public final int threeDpPx;
    public final int textBaselineY;
    /**
     * Top edge of the trim box; the top bar and both handles start here.
     */
    public int trimBoxMarginTop = TimeFormatUtils.dpToPx(16);
    public final int trimBorderHeight;
    public int thumbImageWidthPx;
    public int thumbImageHeightPx;
    public Bitmap selectedStartHandleBitmap;
    public Bitmap selectedEndHandleBitmap;
    public Bitmap normalStartHandleBitmap;
    public Bitmap normalEndHandleBitmap;
    public Bitmap startHandleBitmap;
    public Bitmap endHandleBitmap;
    public final Paint maskPaint;
    public Paint bitmapPaint;
    public Paint barPaint;
    /**
     * Both scale factors are set by initValues. pxToMs multiplies by pixPerMs and msToPx by
     * msPerPix, so a time-to-pixel-to-time round trip returns the same value only when the two are
     * reciprocals.
     */
    public float pixPerMs;
    public float msPerPix;
    /**
     * Upper clamp for handle times in moveThumbTo; only the constructors that take a duration set
     * it.
     */
    public long durationMs;
    /**
     * Each end is kept both as a time and as a pixel x. The time wins, because onDraw recomputes
     * the pixels from it.
     */
    public float trimStartPosMs;
    public float trimStartPosPx;
    public float trimEndPosMs;
    public float trimEndPosPx;
    public float lastTouchX;
    public int activePointerId;
    public int thumbWidthPx;
    public int thumbHalfWidthPx;
    public boolean fromUser;
    /**
     * Smallest and largest allowed gap between end and start, in milliseconds; the constructors
     * default them to 10 s and 60 s.
     */
    public long trimMinDuration;
    public long trimMaxDuration;
    public int screenWidthPx;
    public int trimWidthPx;
    public int edgePaddingPx;
    public final Paint startTimePaint;
    public final Paint endTimePaint;
    /**
     * When true, onTouchEvent hands every event to View's own handling, so no handle can be
     * dragged.
     */
    public boolean touchDown;
    public OnRangeSeekbarChangeListener rangeChangeListener;
    public boolean dragging;
    public Thumb pressedThumb;
    /**
     * Time offset in milliseconds applied around the scaling; initValues sets it negative so that
     * time 0 lands at edgePaddingPx.
     */
    public float scrollPosMs;

    public double zoomFactor;
    public boolean notifyWhileDragging;

    /**
     * Despite its name, this maps a time to a view x as (ms - scrollPosMs) * pixPerMs. Example:
     * with pixPerMs 0.01 and scrollPosMs -4000, a time of 6000 ms gives (6000 + 4000) * 0.01 = 100
     * px.
     */
    public final float pxToMs(float posPx, boolean min) {
        return (posPx - scrollPosMs) * pixPerMs;
    }

    /**
     * Despite its name, this maps a view x to a time as px * msPerPix + scrollPosMs, the inverse
     * of pxToMs when msPerPix is 1 / pixPerMs. Example: 100 px with msPerPix 100 and scrollPosMs
     * -4000 gives 6000 ms.
     */
    public float msToPx(float ms, boolean min) {
        return ms * msPerPix + scrollPosMs;
    }

    /**
     * Reports the dragged handle's current time with code 1: the start time for MIN, and the end
     * time for MAX or when no handle is pressed.
     */
    public final void notifyManagerCallback() {
        if (Thumb.MIN == pressedThumb) {
            managerCallback.onSingleCallback(1, trimStartPosMs);
        } else {
            managerCallback.onSingleCallback(1, trimEndPosMs);
        }
    }

    public final void startDragging() {
        dragging = true;
    }

    public final void stopDragging() {
        dragging = false;
    }

    /**
     * An enabled view uses the selected handle images and bar color, a disabled one the normal
     * ones. onDraw calls this every frame, so a setEnabled change shows on the next redraw.
     */
    public final void updateHandleBitmaps() {
        if (isEnabled()) {
            startHandleBitmap = selectedStartHandleBitmap;
            endHandleBitmap = selectedEndHandleBitmap;
            barPaint.setColor(-65393);
        } else {
            startHandleBitmap = normalStartHandleBitmap;
            endHandleBitmap = normalEndHandleBitmap;
            barPaint.setColor(-8224126);
        }

    }

    /**
     * The hit area matches where drawHandle paints the start handle: from thumbWidthPx left of
     * trimStartPosPx up to trimStartPosPx, both ends inclusive.
     */
    public final boolean isTouchOnStartHandle(int x) {
        return trimStartPosPx - thumbWidthPx <= x && x <= trimStartPosPx;
    }

    /**
     * The end handle is hit from trimEndPosPx to thumbWidthPx right of it, matching where it is
     * drawn, so both handles sit outside the selected range.
     */
    public final boolean isTouchOnEndHandle(int x) {
        return trimEndPosPx <= x && x <= trimEndPosPx + thumbWidthPx;
    }


    /**
     * Stretches the current handle bitmap into a box thumbWidthPx wide, from trimBoxMarginTop down
     * to trimBottom. A start handle is shifted left by its width so that its right edge sits on
     * posPx.
     */
    public final void drawHandle(float posPx, int trimBottom, boolean normal, Canvas canvas, boolean start) {
        Bitmap handleBitmap = start ? startHandleBitmap : endHandleBitmap;
        int left = (int) posPx;

        if (start) {
            left -= thumbWidthPx;
        }
        canvas.drawBitmap(handleBitmap, null, new Rect(left, trimBoxMarginTop,
                thumbWidthPx + left, trimBottom), bitmapPaint);
    }

    /**
     * Loads the four handle images and scales each with one matrix built from the selected start
     * image's size, so each comes out thumbImageWidthPx by thumbImageHeightPx. The other three
     * images must be at least that size, because that width and height are the crop bounds for all
     * four. This method also creates bitmapPaint and barPaint, which onDraw needs.
     */
    public final void initResources() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        selectedStartHandleBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.img_handle_right_sel);
        selectedEndHandleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.img_handle_left_sel);

        normalStartHandleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.img_handle_right_nor);
        normalEndHandleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.img_handle_left_nor);

        // Example: a 50 x 100 source with a 75 x 150 target gives a scale of 1.5 on both axes.
        int tempWidth = selectedStartHandleBitmap.getWidth();
        int tempHeight = selectedStartHandleBitmap.getHeight();
        float tempScaleWidth = thumbImageWidthPx * 1.0F / tempWidth;
        float tempScaleHeight = thumbImageHeightPx * 1.0F / tempHeight;
        Matrix matrix = new Matrix();

        matrix.postScale(tempScaleWidth, tempScaleHeight);

        selectedStartHandleBitmap = Bitmap.createBitmap(selectedStartHandleBitmap,
                0, 0, tempWidth, tempHeight, matrix, true);
        selectedEndHandleBitmap = Bitmap.createBitmap(selectedEndHandleBitmap,
                0, 0, tempWidth, tempHeight, matrix, true);

        normalStartHandleBitmap = Bitmap.createBitmap(normalStartHandleBitmap,
                0, 0, tempWidth, tempHeight, matrix, true);
        normalEndHandleBitmap = Bitmap.createBitmap(normalEndHandleBitmap,
                0, 0, tempWidth, tempHeight, matrix, true);

        thumbWidthPx = thumbImageWidthPx;
        // Rounds half the width to the nearest pixel: 75 px gives 37.5 + 0.5, truncated to 38.
        thumbHalfWidthPx = (int) (thumbWidthPx * 0.5F + 0.5F);
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(-1728053248);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        bitmapPaint = new Paint(1);
        barPaint = new Paint(1);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(-65393);
        startTimePaint.setStrokeWidth(3.0F);
        startTimePaint.setTextSize(textSizePx);
        startTimePaint.setAntiAlias(true);
        startTimePaint.setColor(-9604488);
        // Right alignment makes the start label end at the start handle's line, and the left
        // alignment below starts the end label at the end handle's line, so both labels sit
        // outside the range.
        startTimePaint.setTextAlign(Paint.Align.RIGHT);
        endTimePaint.setStrokeWidth(3.0F);
        endTimePaint.setTextSize(textSizePx);
        endTimePaint.setAntiAlias(true);
        endTimePaint.setColor(-9604488);
        endTimePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Clamps x to the padded width, converts it to a time, then clamps to 0..durationMs.
     * durationMs stays 0 unless a constructor taking a duration or a caller sets it, and with 0
     * every position becomes 0.
     */
    public final void moveThumbTo(float posPx, boolean isThumbLeft) {
        float minPx = Math.max(edgePaddingPx, posPx);
        minPx = Math.min(getWidth() - edgePaddingPx, minPx);
        // msToPx here turns the clamped pixel into a time.
        float posMs = msToPx(minPx, isThumbLeft);
        float upperLimit = 0 + durationMs;
        posMs = Math.max(0f, Math.min(upperLimit, posMs));
        // The gap limits come after the 0..durationMs clamp and are measured from the other
        // handle, so they decide when the two conflict. Example: end 30000, min 10000, max 60000
        // and finger at 25000 give min(25000, 20000) = 20000, then max(-30000, 20000) = 20000.
        if (isThumbLeft) {
            trimStartPosMs = Math.max(trimEndPosMs - trimMaxDuration,
                    Math.min(posMs, trimEndPosMs - trimMinDuration));
        } else {
            // Example: start 5000, min 10000, max 60000 and finger at 80000 give max(15000, 80000)
            // = 80000, then min(65000, 80000) = 65000, so the range stays at most 60 s.
            trimEndPosMs = Math.min(trimStartPosMs + trimMaxDuration,
                    Math.max(trimStartPosMs + trimMinDuration, posMs));
        }
    }

    /**
     * Rounds each time to whole seconds before formatting: 12600 ms gives 12.6 + 0.5, truncated to
     * 13. Both labels share the baseline textBaselineY and sit at the handles' pixel x.
     */
    public final void drawTimeLabels(Canvas canvas) {
        String startTime = TimeFormatUtils.convertSecondsToTime((long) (trimStartPosMs / 1000F + 0.5F));
        String endTime = TimeFormatUtils.convertSecondsToTime((long) (trimEndPosMs / 1000F + 0.5F));

        canvas.drawText(startTime, trimStartPosPx, textBaselineY, startTimePaint);
        canvas.drawText(endTime, trimEndPosPx, textBaselineY, endTimePaint);
    }

    /**
     * Keeps the handles' pixel positions and reads the new times under them, then reports both
     * times. After scrollPosMs changes, this keeps the handles in place on screen while the range
     * they cover moves.
     */
    public final void syncTrimFromPixels() {
        trimStartPosMs = msToPx(trimStartPosPx, true);
        trimEndPosMs = msToPx(trimEndPosPx, false);
        setStartEndTime(trimStartPosMs, trimEndPosMs);
    }

    /**
     * action is 0 for touch down, 1 for up and 2 for move, as sent from onTouchEvent.
     */
    public interface OnRangeSeekbarChangeListener {
        void onRangeSeekbarValuesChanged(ShortClipTrimRangeView view, float startMs, float endMs, int action, boolean fromUser, Thumb thumb);
    }

    /**
     * MIN is the start handle and MAX the end handle.
     */
    public enum Thumb {
        MIN,
        MAX;

        private Thumb() {
        }
    }


    /**
     * Leaves the handle bitmaps, bitmapPaint and barPaint unset and durationMs at 0, and with
     * durationMs at 0 moveThumbTo clamps every drag time to 0 before the gap limits. initResources
     * has to run before the first draw.
     */
    public ShortClipTrimRangeView(Context context) {
        super(context);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
    }

    /**
     * Stores a duration and loads the handle resources.
     */
    public ShortClipTrimRangeView(Context context, long duration) {
        super(context);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
        durationMs = duration;
        setFocusable(true);
        setFocusableInTouchMode(true);
        initResources();
    }

    /**
     * Inflation constructor; like the one-argument form, it does not call initResources.
     */
    public ShortClipTrimRangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
    }

    public ShortClipTrimRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
    }

    public ShortClipTrimRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
    }

    /**
     * Loads resources and stores duration; totalMs is not stored.
     */
    public ShortClipTrimRangeView(Context context, long duration, long totalMs) {
        super(context);
        textSizePx = TimeFormatUtils.dpToPx(11);
        twoDpPx = TimeFormatUtils.dpToPx(2);
        threeDpPx = TimeFormatUtils.dpToPx(3);
        textBaselineY = TimeFormatUtils.dpToPx(12);
        trimBorderHeight = TimeFormatUtils.dpToPx(2);
        thumbImageWidthPx = TimeFormatUtils.dpToPx(25);
        thumbImageHeightPx = TimeFormatUtils.dpToPx(50);
        activePointerId = 255;
        screenWidthPx = 0;
        trimWidthPx = 0;
        edgePaddingPx = TrimConstants.RecyclerLeftRightSpace;
        durationMs = 0L;
        scrollPosMs = 0.0F;
        trimStartPosMs = 0.0F;
        trimStartPosPx = 0.0F;
        trimEndPosMs = 0.0F;
        trimEndPosPx = 0.0F;
        trimMinDuration = 10000L;
        trimMaxDuration = 60000L;
        startTimePaint = new Paint();
        endTimePaint = new Paint();
        maskPaint = new Paint();
        touchDown = false;
        lastTouchX = 0.0F;
        dragging = false;
        zoomFactor = 1.0D;
        notifyWhileDragging = true;
        durationMs = duration;
        setFocusable(true);
        setFocusableInTouchMode(true);
        initResources();
    }
    /**
     * Sets the range, the scale and the gap limits, then places time 0 at edgePaddingPx by setting
     * scrollPosMs to -edgePaddingPx * msPerPix, and recomputes the pixel positions. Example:
     * edgePaddingPx 40 and msPerPix 100 give scrollPosMs -4000, so with pixPerMs 0.01 a start of 0
     * maps to (0 + 4000) * 0.01 = 40 px.
     */
    public void initValues(float startPos,float endPos,float pixPerMs, float msPerPix,long minTrim,long maxTrim,int screenWidth,int trimWidth){
        this.trimStartPosMs = startPos;
        this.trimEndPosMs = endPos;
        this.pixPerMs = pixPerMs;
        this.msPerPix = msPerPix;
        this.trimMinDuration = minTrim;
        this.trimMaxDuration = maxTrim;
        this.screenWidthPx = screenWidth;
        this.trimWidthPx = trimWidth;
        this.scrollPosMs = (float)-edgePaddingPx * msPerPix;
        updatePosMsToPx();
    }
    public void setManagerCallback(SingleCallback callback) {
        managerCallback = callback;
    }

    /**
     * Stores both times and, when a callback is set, reports start with code 0 and end with code
     * 201. It does not clamp or redraw.
     */
    public void setStartEndTime(float startTime, float endTime) {
        trimStartPosMs = startTime;
        trimEndPosMs = endTime;
        if (managerCallback != null) {
            managerCallback.onSingleCallback(0, startTime);
            managerCallback.onSingleCallback(201, endTime);
        }
    }

    public float getTrimStartPosMs() {
        return trimStartPosMs;
    }

    public float getTrimEndPosMs() {
        return trimEndPosMs;
    }

    public int getTrimBoxMarginTop() {
        return trimBoxMarginTop;
    }

    /**
     * Recomputes the pixel positions from the times and picks the handle images before drawing, so
     * any change to trimStartPosMs or trimEndPosMs shows on the next invalidate. The top and
     * bottom bars reach thumbHalfWidthPx past each position, into the handles.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            updatePosMsToPx();
        updateHandleBitmaps();
        int totalH = getHeight();
            // markBoxB + markBoxHeight equals getHeight(), so the bottom bar and both handles
            // reach the bottom of the view.
            int markBoxB = totalH - trimBorderHeight;
        int markBoxHeight = trimBorderHeight;
        // Draw trim box
        canvas.drawRect(trimStartPosPx - thumbHalfWidthPx,
                trimBoxMarginTop, trimEndPosPx + thumbHalfWidthPx,
                trimBoxMarginTop + trimBorderHeight, barPaint);
        canvas.drawRect(trimStartPosPx - thumbHalfWidthPx, markBoxB,
                trimEndPosPx + thumbHalfWidthPx, markBoxB
                        + markBoxHeight, barPaint);

        //left
        drawHandle(trimStartPosPx, markBoxB + markBoxHeight, false, canvas, true);
        //right
        drawHandle(trimEndPosPx, markBoxB + markBoxHeight, false, canvas, false);
        drawTimeLabels(canvas);
    }

    /**
     * Uses the given size for EXACTLY and AT_MOST alike, and falls back to 300 by 120 px only when
     * the parent leaves a dimension unspecified.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = 300;
        int defaultHeight = 120;
        int calculatedWidth;
        int calculatedHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            calculatedWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            calculatedWidth = defaultWidth;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            calculatedHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            calculatedHeight = defaultHeight;
        }
        setMeasuredDimension(calculatedWidth, calculatedHeight);

    }


    /**
     * Expects the Bundle written by onSaveInstanceState, whose keys must match these. durationMs
     * is not saved, so it keeps the constructor's value.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        trimStartPosMs = bundle.getFloat("trimStartPosMs");
        trimEndPosMs = bundle.getFloat("trimEndPosMs");
        trimStartPosPx = bundle.getFloat("trimStartPosPx");
        trimEndPosPx = bundle.getFloat("trimEndPosPx");
        pixPerMs = bundle.getFloat("PixPerMs");
        msPerPix = bundle.getFloat("MsPerPix");
        trimMinDuration = bundle.getLong("trimMinDuration");
        trimMaxDuration = bundle.getLong("trimMaxDuration");
        screenWidthPx = bundle.getInt("screenWidthPx");
        trimWidthPx = bundle.getInt("trimWidthPx");
        scrollPosMs = bundle.getFloat("scrollPosMs");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putFloat("trimStartPosMs", trimStartPosMs);
        bundle.putFloat("trimEndPosMs", trimEndPosMs);
        bundle.putFloat("trimStartPosPx", trimStartPosPx);
        bundle.putFloat("trimEndPosPx", trimEndPosPx);
        bundle.putFloat("PixPerMs", pixPerMs);
        bundle.putFloat("MsPerPix", msPerPix);
        bundle.putLong("trimMinDuration", trimMinDuration);
        bundle.putLong("trimMaxDuration", trimMaxDuration);
        bundle.putInt("screenWidthPx", screenWidthPx);
        bundle.putInt("trimWidthPx", trimWidthPx);
        bundle.putFloat("scrollPosMs", scrollPosMs);
        return bundle;
    }

    /**
     * Affects only later moveThumbTo calls; the current range is not rechecked.
     */
    public void setTrimMinDuration(long minDurationMs) {
        trimMinDuration = minDurationMs;
    }


    /**
     * Despite calling pxToMs, this turns each time into a pixel x; see pxToMs.
     */
    public void updatePosMsToPx() {
        trimStartPosPx = pxToMs(trimStartPosMs, true);
        trimEndPosPx = pxToMs(trimEndPosMs, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An external touchDown flag or more than one pointer hands the event to View. A disabled
        // view returns false, so it consumes nothing.
        if (touchDown) {
            return super.onTouchEvent(event);
        } else if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        } else if (!isEnabled()) {
            return false;
        } else {
            int action = event.getAction();
            // Masking with 255 drops the pointer index bits. The cases are MotionEvent action
            // codes: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 secondary pointer down and up.
            switch (action & 255) {
                case 6:
                    onSecondaryPointerUp(event);
                    invalidate();
                    break;
                case 0:
                    activePointerId = event.getPointerId(event.getPointerCount() - 1);
                    lastTouchX = event.getX(event.findPointerIndex(activePointerId));
                    pressedThumb = getThumbAt(lastTouchX);
                    // A touch outside both handles is left to View and starts no drag.
                    if (pressedThumb == null) {
                        return super.onTouchEvent(event);
                    }
                    setPressed(true);
                    startDragging();
                    // The pressed handle jumps to the finger at once, before any move event.
                    onDragMove(event);
                    // Stops a parent from taking over the gesture once a handle is grabbed.
                    requestParentNoIntercept();
                    if (rangeChangeListener != null) {
                        rangeChangeListener.onRangeSeekbarValuesChanged(this, trimStartPosMs, trimEndPosMs, 0, fromUser, pressedThumb);

                    }
                    notifyManagerCallback();
                    break;
                case 1:
                    // Applies the last x before ending the drag. pressedThumb is then cleared, so
                    // a later move skips the listener.
                    if (dragging) {
                        onDragMove(event);
                        stopDragging();
                        setPressed(false);
                    } else {
                        onDragMove(event);
                        startDragging();
                        stopDragging();
                    }

                    invalidate();
                    if (rangeChangeListener != null) {
                        rangeChangeListener.onRangeSeekbarValuesChanged(this, trimStartPosMs, trimEndPosMs, 1, fromUser, pressedThumb);

                    }
                    pressedThumb = null;
                    break;
                case 2:
                    // Before a drag starts, the finger must move past the system touch slop from
                    // the down x; with a slop of 24 px, a 10 px wiggle changes nothing.
                    if (pressedThumb != null) {
                        if (dragging) {
                            onDragMove(event);
                        } else {
                            float x = event.getX(event.findPointerIndex(activePointerId));
                            if (Math.abs(x - lastTouchX) > touchSlop) {
                                setPressed(true);
                                startDragging();
                                onDragMove(event);
                                requestParentNoIntercept();
                            }
                        }
                        invalidate();
                        // setNotifyWhileDragging(false) turns off the listener's move updates; the
                        // manager callback is still told.
                        if (notifyWhileDragging && rangeChangeListener != null) {
                            rangeChangeListener.onRangeSeekbarValuesChanged(this, trimStartPosMs, trimEndPosMs, 2, fromUser, pressedThumb);
                        }
                    }
                    notifyManagerCallback();
                    break;
                // Cancel ends the drag without moving a handle or telling the listener.
                case 3:
                    if (dragging) {
                        stopDragging();
                        setPressed(false);
                    }
                    invalidate();
                    break;
                case 4:
                default:
                    break;
                case 5:
                    // The newest pointer becomes the active one.
                    int index = event.getPointerCount() - 1;
                    lastTouchX = event.getX(index);
                    activePointerId = event.getPointerId(index);
                    invalidate();
            }

            return true;

        }
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    /**
     * Extracts the lifted pointer's index from the action bits: action 0x0106 gives (0x0106 &
     * 0xFF00) >> 8 = 1. If that was the active pointer, tracking moves to index 0, or to index 1
     * when 0 itself lifted.
     */
    public final void onSecondaryPointerUp(MotionEvent event) {
        int index = (event.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;
        if (event.getPointerId(index) == activePointerId) {
            int i = index == 0 ? 1 : 0;
            lastTouchX = event.getX(i);
            activePointerId = event.getPointerId(i);
        }
    }

    /**
     * Both tests hold only when the end position is at or left of the start position. A touch in
     * the right half of the view then picks the start handle, one in the left half the end handle;
     * width 1000 and x 600 give 0.6, so MIN. x is truncated to an int before the tests.
     */
    public final Thumb getThumbAt(float screenX) {
        int x = (int) screenX;
        boolean leftMode = isTouchOnStartHandle(x);
        boolean rightMode = isTouchOnEndHandle(x);
        if (leftMode && rightMode) {
            if (screenX / getWidth() > 0.5F) {
                return Thumb.MIN;
            } else {
                return Thumb.MAX;
            }
        } else if (leftMode) {
            return Thumb.MIN;
        } else if (rightMode) {
            return Thumb.MAX;
        } else {
            return null;
        }

    }


    public final void requestParentNoIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

    }

    /**
     * Ignores events with several pointers. If the active pointer is missing, getX rejects the
     * index and the move is dropped. Otherwise only the pressed handle moves, and with none
     * pressed nothing changes.
     */
    public final void onDragMove(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            return;
        } else {
            int pointerIndex = event.findPointerIndex(activePointerId);
            float x;
            try {
                x = event.getX(pointerIndex);
            } catch (Exception e) {
                return;
            }

            if (Thumb.MIN.equals(pressedThumb)) {
                moveThumbTo(x, true);
            } else if (Thumb.MAX.equals(pressedThumb)) {
                moveThumbTo(x, false);
            }
        }
    }


    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        rangeChangeListener = listener;
    }

    /**
     * When set true, onTouchEvent stops dragging handles and defers to View.
     */
    public void setTouchDown(boolean touchDown) {
        this.touchDown = touchDown;
    }

    /**
     * Changing the offset shifts which times sit under the unchanged handle pixels;
     * syncTrimFromPixels then recomputes and reports those times.
     */
    public void setScrollPosMs(float pos) {
        NetworkLog.d("updatePos : setScrollPosMs : scrollPosMs : " + pos);
        scrollPosMs = pos;
        syncTrimFromPixels();
    }


    /**
     * Sets only the end time, with no clamping, no callback and no invalidate, so the change shows
     * on the next draw.
     */
    public void setEndTime(long endTime) {
        this.trimEndPosMs = endTime;
    }

}
