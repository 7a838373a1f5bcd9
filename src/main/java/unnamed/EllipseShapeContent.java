/*
 * Builds the drawable path of an animated ellipse from two keyframe animations, size and position,
 * and caches it until either animation or a trim path changes. The constructor registers both
 * animations with the layer and listens for updates. Any update calls invalidate, which clears the
 * cache flag and asks the drawable to redraw. The next getPath rebuilds the ellipse around the
 * origin from four cubic curves, moves it to the animated position, closes it, and applies the
 * collected simultaneous trim paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseShapeContent implements PathSource, BaseKeyframeAnimation.AnimationListener, ResolvableContent {
    public final Path path = new Path();
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final EllipseShape shapeData;
    /**
     * True while path matches the current animation values; getPath returns the cached path only
     * while this holds.
     */
    public boolean pathValid;

    /**
     * Collects trim paths found in setContents and applies them to the finished ellipse.
     */
    public TrimPathGroup trimPath = new TrimPathGroup();

    public EllipseShapeContent(LottieDrawable lottieDrawable, AnimatedLayer layer, EllipseShape shapeData) {
        this.name = shapeData.getName();
        this.lottieDrawable = lottieDrawable;

        sizeAnimation = shapeData.getSize().createAnimation();
        positionAnimation = shapeData.getPosition().createAnimation();
        this.shapeData = shapeData;

        // Registering with the layer lets the layer advance these animations' progress; the
        // listeners then route each change into invalidate.
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    /**
     * Clears the cache before requesting a redraw, so the redraw rebuilds the path instead of
     * reusing a stale one.
     */
    public final void invalidate() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties other than ellipse size and position are ignored; a null callback is passed
        // through as given.
        if (property == AnimationProperty.ELLIPSE_SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == AnimationProperty.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }

        this.path.reset();

        // A hidden shape caches an empty path, so it draws nothing until an invalidation.
        if (this.shapeData.isHidden()) {
            this.pathValid = true;
            return this.path;
        }

        PointF size = this.sizeAnimation.getValue();
        // Size holds full width and height, so the curves use half values: size 100 by 60 gives
        // halfWidth 50 and halfHeight 30.
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // Bezier control point offset that approximates a quarter ellipse
        float controlPointDistanceFromCenterWidth = 0.55228f * halfWidth;
        // With the example size, the control offsets are 27.614 horizontally and 16.5684
        // vertically.
        float controlPointDistanceFromCenterHeight = 0.55228f * halfHeight;

        this.path.reset();
        // Both branches start at the top point (0, -halfHeight). Reversed runs top, left, bottom,
        // right; the other branch runs top, right, bottom, left, so only the winding direction
        // differs.
        if (this.shapeData.isReversed()) {
            this.path.moveTo(0, -halfHeight);
            this.path.cubicTo(
                    0 - controlPointDistanceFromCenterWidth, -halfHeight,
                    -halfWidth, 0 - controlPointDistanceFromCenterHeight,
                    -halfWidth, 0
            );
            this.path.cubicTo(
                    -halfWidth, 0 + controlPointDistanceFromCenterHeight,
                    0 - controlPointDistanceFromCenterWidth, halfHeight,
                    0, halfHeight
            );

            this.path.cubicTo(
                    0 + controlPointDistanceFromCenterWidth, halfHeight,
                    halfWidth, 0 + controlPointDistanceFromCenterHeight,
                    halfWidth, 0
            );

            this.path.cubicTo(
                    halfWidth, 0 - controlPointDistanceFromCenterHeight,
                    0 + controlPointDistanceFromCenterWidth, -halfHeight,
                    0, -halfHeight
            );
        } else {
            this.path.moveTo(0, -halfHeight);
            this.path.cubicTo(
                    0 + controlPointDistanceFromCenterWidth, -halfHeight,
                    halfWidth, 0 - controlPointDistanceFromCenterHeight,
                    halfWidth, 0
            );

            this.path.cubicTo(
                    halfWidth, 0 + controlPointDistanceFromCenterHeight,
                    0 + controlPointDistanceFromCenterWidth, halfHeight,
                    0, halfHeight
            );

            this.path.cubicTo(
                    0 - controlPointDistanceFromCenterWidth, halfHeight,
                    -halfWidth, 0 + controlPointDistanceFromCenterHeight,
                    -halfWidth, 0
            );

            this.path.cubicTo(
                    -halfWidth, 0 - controlPointDistanceFromCenterHeight,
                    0 - controlPointDistanceFromCenterWidth, -halfHeight,
                    0, -halfHeight
            );
        }

        // The curves are built centered on the origin, so this offset makes position the ellipse's
        // center: position (200, 150) puts the top point at (200, 150 - halfHeight).
        PointF position = this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);

        this.path.close();
        // Trimming comes after closing and offsetting, so it cuts the final positioned outline.
        trimPath.apply(this.path);
        this.pathValid = true;

        return this.path;
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void resolveKeyPath(PathKey keyPath, int depth, List<PathKey> accumulator, PathKey currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        // Only trim paths earlier in the content list and of type SIMULTANEOUSLY are collected;
        // contentsAfter is not read. Listening to each one makes a trim change invalidate the
        // cached path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentItem content = contentsBefore.get(i);
            if (content instanceof TrimPathSegment) {
                TrimPathSegment trimPath = (TrimPathSegment) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPath.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

}
