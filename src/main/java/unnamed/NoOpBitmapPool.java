/*
 * Bitmap pool whose put ignores the bitmap it is given, so nothing is kept.
 */
package unnamed;

import android.graphics.Bitmap;

public class NoOpBitmapPool extends NullBitmapPool {
    @Override
    public void put(Bitmap bitmap) {
    }
}
