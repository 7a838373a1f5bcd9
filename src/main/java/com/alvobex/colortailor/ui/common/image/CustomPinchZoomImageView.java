/*
 * Lets the user pinch to zoom and drag to pan an image by keeping one Matrix as the view's image
 * matrix. Every touch goes first to a ScaleGestureDetector, whose onScale callback rescales the
 * matrix around the pinch focus. onTouchEvent then tracks the last finger position and translates
 * the matrix on single-finger moves. getMatrixData and setMatrixData let callers save and restore
 * the current zoom and pan.
 */
package com.alvobex.colortailor.ui.common.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 두 손가락으로 확대/축소(MIN_ZOOM ~ MAX_ZOOM 배), 한 손가락으로 이동하는 ImageView.
 * 이미지 위치는 image matrix 로 관리한다.
 */
public class CustomPinchZoomImageView extends AppCompatImageView {
    public float MIN_ZOOM = 1f;
    public float MAX_ZOOM = 3f;
    public final Matrix matrix = new Matrix();
    public float lastX, lastY;
    public final ScaleGestureDetector scaleDetector;

    public CustomPinchZoomImageView(Context context) {
        this(context, null);
    }

    public CustomPinchZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required; under any other scale type ImageView computes its own
        // matrix and ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                matrix.getValues(values);
                // Scaling is always uniform here, so the X scale stands for the whole zoom level.
                float current = values[Matrix.MSCALE_X];
                float factor = detector.getScaleFactor();
                // 배율은 MIN_ZOOM ~ MIN_ZOOM * MAX_ZOOM 사이로 제한
                float target = Math.max(MIN_ZOOM, Math.min(current * factor, MIN_ZOOM * MAX_ZOOM));
                // Example with MIN_ZOOM 1 and MAX_ZOOM 3: at scale 2.5 a gesture factor of 1.4
                // asks for 3.5, which is clamped to 3, so the applied factor becomes 1.2 and the
                // zoom lands exactly on the limit.
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking moves to the other finger (index 1 if
                // index 0 lifted, else index 0), so the next move does not jump by the gap between
                // the fingers.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning runs only with one finger and no pinch in progress, so a zoom gesture
                // does not also drag the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last position is updated on every move, even during a pinch, so each pan
                // step is the delta from the previous event.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true claims the gesture from ACTION_DOWN, so the later move and up events keep
        // arriving here.
        return true;
    }

    public float getMIN_ZOOM() {
        return MIN_ZOOM;
    }

    public void setMIN_ZOOM(float minZoom) {
        MIN_ZOOM = minZoom;
    }

    public void setMAX_ZOOM(float maxZoom) {
        MAX_ZOOM = maxZoom;
    }

    /** 현재 image matrix 의 복사본. */
    public Matrix getMatrixData() {
        // A copy, so callers cannot change the live matrix without going through setMatrixData.
        return new Matrix(matrix);
    }

    public void setMatrixData(Matrix data) {
        matrix.set(data);
        setImageMatrix(matrix);
    }
}
