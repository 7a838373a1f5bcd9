/*
 * Lottie layer that fills a rectangle of the layer's solid width and height with its solid colour.
 * Each draw folds colour alpha, transform opacity and parent alpha into the paint alpha, applies a
 * colour filter when a COLOR_FILTER callback is set, and fills the corners mapped through the
 * parent matrix as a path. getBounds reports the same rectangle mapped by the inherited
 * boundsMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.LottieValueCallback;

public class SolidLayerDrawable extends BaseLayer {
    public final RectF bounds = new RectF();
    public final Paint paint = new AlphaPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final Layer layer;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayerDrawable(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layer = layer;

        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer.getSolidColor());
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            // A null callback clears the filter animation; otherwise the callback is wrapped so
            // drawLayer can read its current value.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(layer.getSolidColor());
        if (alpha == 0) {
            // Fast path for 0 alpha.
            return;
        }

        float opacity = parentAlpha / 255f;
        // A missing transform opacity counts as 100 percent. Example: parentAlpha 255, colour
        // alpha 255 and opacity 50 give 1.0 * (1.0 * 50 / 100) * 255 = 127.5, truncated to 127.
        int colorAlpha = (int) (opacity * (alpha / 255f * (transform.getOpacity() == null ? 100 : transform.getOpacity().getValue()) / 100f) * 255);
        paint.setAlpha(colorAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        // Small inputs can truncate to 0 (parentAlpha 1 with colour alpha 1 gives about 0.004),
        // and then nothing is drawn.
        if (colorAlpha > 0) {
            // Corners (0,0), (w,0), (w,h), (0,h) in order; mapping them and drawing a path, not a
            // rect, keeps any rotation or skew from parentMatrix.
            points[0] = 0;
            points[1] = 0;
            points[2] = layer.getSolidWidth();
            points[3] = 0;
            points[4] = layer.getSolidWidth();
            points[5] = layer.getSolidHeight();
            points[6] = 0;
            points[7] = layer.getSolidHeight();
            parentMatrix.mapPoints(points);

            // The path is a reused field, so reset drops the previous frame's outline.
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();

            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);

        bounds.set(0, 0, layer.getSolidWidth(), layer.getSolidHeight());
        // mapRect yields the axis-aligned box around the transformed rectangle, which then
        // replaces whatever super.getBounds wrote into outBounds.
        boundsMatrix.mapRect(bounds);

        outBounds.set(bounds);
    }
}
