package com.alvobex.colortailor.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvobex.colortailor.module.network.constants.NetworkConst;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for uploads: JPEG compression by the kind of image, cache files, image URLs.
 */
public class ImageUtils {
    public enum IMAGE_CATEGORY {
        COMMENT(1080, 80), PHOTO_PICKING(1080, 90), PROFILE(640, 80), REVIEW(1440, 85);

        final int maxSide;
        final int quality;

        IMAGE_CATEGORY(int maxSide, int quality) {
            this.maxSide = maxSide;
            this.quality = quality;
        }
    }

    /** The image scaled down to the category's longest side and JPEG-compressed at its quality. */
    public static ByteArrayOutputStream OptimalImageCompress(Bitmap bitmap, IMAGE_CATEGORY category) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaleToCategory(bitmap, category).compress(Bitmap.CompressFormat.JPEG, category.quality, out);
        return out;
    }

    /** The image as JPEG bytes, scaled and compressed for the category (PhotoRetouchingFragment's upload). */
    public static byte[] changeImageQuality(Bitmap bitmap, IMAGE_CATEGORY category) {
        return OptimalImageCompress(bitmap, category).toByteArray();
    }

    /** The image scaled down so its longest side fits the category. */
    public static Bitmap scaleToCategory(Bitmap bitmap, IMAGE_CATEGORY category) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= category.maxSide) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        float scale = category.maxSide / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static File bitmapToFileCache(Context context, Bitmap bitmap, String name, IMAGE_CATEGORY category) {
        return bitmapToFileCache(context, bitmap, null, name, category);
    }

    /** Writes the compressed image to the cache folder as name.jpg; null when it can't be written. */
    public static File bitmapToFileCache(Context context, Bitmap bitmap, String sourcePath, String name, IMAGE_CATEGORY category) {
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            OptimalImageCompress(bitmap, category).writeTo(out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** A relative image path gets the image host; a full URL stays as it is. */
    public static String checkAndConvertImgUrl(String url) {
        if (url == null || url.startsWith("http")) {
            return url;
        }
        return NetworkConst.IMAGE_HOST + url;
    }
}
