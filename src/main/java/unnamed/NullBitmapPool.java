/*
 * Bitmap pool that keeps nothing: each get allocates a fresh bitmap, put recycles the bitmap at
 * once, the max size is zero and the sizing and trim calls do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class NullBitmapPool implements BitmapPool {
    public NullBitmapPool()
    {
    }

    public void clearMemory()
    {
    }

    @NonNull
    public Bitmap get(int i, int j, android.graphics.Bitmap.Config config)
    {
        return Bitmap.createBitmap(i, j, config);
    }

    @NonNull
    public Bitmap getDirty(int i, int j, android.graphics.Bitmap.Config config)
    {
        return get(i, j, config);
    }

    public long getMaxSize()
    {
        return 0L;
    }

    public void put(Bitmap bitmap)
    {
        // Recycling frees the pixels, so a caller must not touch the bitmap after passing it to
        // put.
        bitmap.recycle();
    }

    public void setSizeMultiplier(float f)
    {
    }

    public void trimMemory(int i)
    {
    }
}
