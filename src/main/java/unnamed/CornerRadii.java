/*
 * Draws a rounded rectangle in which each of the four corners can have its own radius, as a
 * RoundedCornerDrawer. The radii are fixed at construction, and the given Paint decides how the
 * path is filled or stroked.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class CornerRadii implements RoundedCorners.RoundedCornerDrawer {

        public final float topLeft;
        public final float topRight;
        public final float bottomRight;
        public final float bottomLeft;

        public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        @Override
        public void drawRoundedCorners(Canvas canvas, Paint paint, RectF boundsF) {
            Path path = new Path();
            // addRoundRect takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Both entries of each pair get the same value, so every
            // corner is circular.
            float[] corners = new float[8];
            corners[0] = corners[1] = topLeft;
            corners[2] = corners[3] = topRight;
            corners[4] = corners[5] = bottomRight;
            corners[6] = corners[7] = bottomLeft;
            path.addRoundRect(boundsF, corners, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
