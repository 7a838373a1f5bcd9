/*
 * Picasso bitmap drawable that can fade a freshly loaded bitmap in over the previous drawable and
 * overlay a debug marker. The constructor decides whether to fade and records the start time. Each
 * draw then paints the placeholder and the bitmap at an alpha scaled by the elapsed fraction.
 * After 200 ms the drawable drops the placeholder and draws normally. Bounds, alpha and colour
 * filter changes are passed on to the placeholder while it exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * An extension to {@link BitmapDrawable} which adds support for fading-in images, custom placeholder
 * {@link Drawable}s, and debug indicators.
 * Helper methods:
 * <ul>
 * <li>{@link #setBitmapWithFade(ImageView, Context, Bitmap, Picasso.LoadedFrom, boolean, boolean)}</li>
 * <li>{@link #setDrawable(ImageView, Drawable)}</li>
 * </ul>
 */
public final class FadingBitmapDrawable extends BitmapDrawable {

    /**
     * Stops an old animation before it is replaced, and passes the old drawable in as the
     * placeholder drawn beneath the fade.
     */
    public static void setBitmapWithFade(ImageView target, Context context, Bitmap bitmap,
                                         Picasso.LoadedFrom loadedFrom, boolean noFade, boolean debugging) {
        Drawable oldDrawable = target.getDrawable();
        // Stop a running animation before it is replaced.
        if (oldDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable) oldDrawable).stop();
        }

        FadingBitmapDrawable drawable =
                new FadingBitmapDrawable(context, bitmap, oldDrawable, loadedFrom, noFade, debugging);
        target.setImageDrawable(drawable);
    }

    /**
     * Static paint shared by every instance, and the debug marker sets its colour before each path
     * it draws.
     */
    public static final Paint trianglePaint = new Paint();

    public final boolean showDebugIndicator;
    public final float density;
    public final Picasso.LoadedFrom loadedFrom;

    public Drawable placeholder;

    public long startTimeMillis;
    public boolean animating;
    /**
     * The alpha asked for by callers. During the fade the bitmap is drawn with a scaled value and
     * then reset to this one.
     */
    public int alpha = 0xFF;

    public FadingBitmapDrawable(Context context, Bitmap bitmap, Drawable placeholder,
                                Picasso.LoadedFrom loadedFrom, boolean noFade, boolean debugging) {
        super(context.getResources(), bitmap);

        showDebugIndicator = debugging;
        density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;

        // A bitmap from memory, or one with fading turned off, draws at once: no placeholder is
        // kept and animating stays false.
        boolean fade = loadedFrom != Picasso.LoadedFrom.MEMORY && !noFade;
        if (fade) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Fraction of the fade that has passed. For example, 50 ms in gives 0.25, which with
            // alpha 255 draws the bitmap at alpha 63.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            if (normalized >= 1f) {
                // When the fade ends the placeholder is dropped, so later draws and bounds, alpha
                // and filter calls skip it.
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }

                int partialAlpha = (int) (alpha * normalized);
                super.setAlpha(partialAlpha);
                super.draw(canvas);
                // Calls the superclass setter to reset the caller's alpha without touching the
                // placeholder.
                super.setAlpha(alpha);

                // On these older API levels the drawable asks to be redrawn so the fade keeps
                // moving forward.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    invalidateSelf();
                }
            }
        }

        if (showDebugIndicator) {
            drawDebugMarker(canvas);
        }
    }

    /**
     * Keeps the placeholder sized to the same bounds as the bitmap.
     */
    @Override public void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter cf) {
        if (placeholder != null) {
            placeholder.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }

    /**
     * Set the given drawable on the view and start it if it is an animation.
     */
    public static void setDrawable(ImageView target, Drawable drawable) {
        target.setImageDrawable(drawable);
        // Reads the drawable back from the view and starts it only if it is an animation.
        if (target.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable)target.getDrawable()).start();
        }
    }


    private static final float FADE_DURATION = 200f; //ms

    /**
     * Draw a triangle in the top-left corner in the debug color of the image source.
     */
    public final void drawDebugMarker(Canvas canvas) {
        trianglePaint.setColor(Color.WHITE);
        // A white triangle 16 dp wide is drawn first, then a 15 dp one in the load source's debug
        // colour, leaving a thin white edge on the diagonal. At density 2 these are 32 and 30 px.
        Path path = createTrianglePath(new Point(0, 0), (int) (16 * density));
        canvas.drawPath(path, trianglePaint);

        trianglePaint.setColor(loadedFrom.debugColor);
        path = createTrianglePath(new Point(0, 0), (int) (15 * density));
        canvas.drawPath(path, trianglePaint);
    }

    /**
     * Right triangle with its right angle at the origin and both legs of the given width, one
     * running right and one running down.
     */
    public static Path createTrianglePath(Point origin, int width) {
        Point p1 = new Point(origin.x, origin.y);
        Point p2 = new Point(origin.x + width, origin.y);
        Point p3 = new Point(origin.x, origin.y + width);

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);

        return path;
    }
}
