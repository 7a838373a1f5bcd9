/*
 * Lottie content that draws a shape's outline with an animated color. The constructor passes the
 * stroke's cap, join, miter limit, opacity, width and dash settings to the base stroke. It then
 * registers the color animation with the layer and with this object as update listener. At draw
 * time the paint takes the current color and an optional color filter, and then the base class
 * strokes the paths. addValueCallback lets callers override the stroke color or install a color
 * filter at runtime.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent extends BaseStroke {
    public final BaseLayer layer;
    public final String name;
    @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    public final boolean hidden;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(lottieDrawable, baseLayer, shapeStroke.getCapType().toPaintCap(), shapeStroke.getJoinType().toPaintJoin(), shapeStroke.getMiterLimit(), shapeStroke.getOpacity(), shapeStroke.getWidth(), shapeStroke.getLineDashPattern(), shapeStroke.getDashOffset());
        this.layer = baseLayer;
        this.name = shapeStroke.getName();
        this.hidden = shapeStroke.isHidden();
        this.colorAnimation = shapeStroke.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // A stroke color callback is installed on the existing color animation instead of
        // replacing it.
        if(property == LottieProperty.STROKE_COLOR) {
            this.colorAnimation.setValueCallback(((LottieValueCallback<Integer>)callback));
            return;
        }

        if(property == LottieProperty.COLOR_FILTER) {
            // Any earlier filter animation is removed from the layer first, so a replaced or
            // cleared filter stops being updated.
            if(this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            // A null callback clears the field; draw then leaves whatever color filter the paint
            // already holds unchanged.
            if(callback == null) {
                this.colorFilterAnimation = null;
            }
            else {
                this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if(this.hidden) {
            return;
        }

        // The cast requires the color animation to be a ColorKeyframeAnimation, whose getIntValue
        // yields the current color as a packed int.
        this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue());
        if(this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
        }

        super.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
