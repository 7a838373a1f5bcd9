/*
 * A Glide bitmap transformation that hands the resize to BitmapUtils.centerInside and identifies
 * itself to caches with one fixed class-name string, so every instance counts as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CenterInsideTransformation extends BitmapTransformation {

    /**
     * Encoded once with CacheKey.CHARSET, these bytes go into the digest, so every instance
     * produces the same disk-cache key.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKey.CHARSET);

    /**
     * Any two instances are equal and share one hash, which matches the constant key fed to
     * updateDiskCacheKey.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return "com.bumptech.glide.load.resource.bitmap.CenterInside".hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
