/*
 * Contract for a bitmap pool. put stores a bitmap, get looks one up by width, height and config,
 * and removeLast takes one out; get and removeLast may return null. logBitmap describes a bitmap
 * or request, and getSize measures a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool2 {
    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
