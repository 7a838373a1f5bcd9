/*
 * Defines a single lookup that turns an image asset into a bitmap, or into null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapFetcher {
    @Nullable Bitmap fetchBitmap(ImageAsset asset);
}
