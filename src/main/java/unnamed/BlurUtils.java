/*
 * Produces a blurred, lightened Drawable from a bitmap. The source is redrawn as ARGB_8888, shrunk
 * to a tenth of its size and blurred with RenderScript's intrinsic blur. The result is wrapped in
 * a BitmapDrawable with a translucent white filter. All RenderScript objects are created and
 * destroyed within one call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {



    /**
     * Draws the source at the origin onto a new bitmap of the same size in the given config, so
     * the result has that pixel format.
     */
    public static Bitmap copyBitmap(Bitmap source, Bitmap.Config colorConfig) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), colorConfig);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(0xff000000);
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static Drawable blur(Context context, Bitmap orgBitmap) {
        float scaleFactor;

        // Null or zero-sized input returns null instead of a Drawable, so callers must handle
        // null.
        if(null == orgBitmap || orgBitmap.getWidth() <= 0 || orgBitmap.getHeight() <= 0)
            return null;

        Bitmap bkgd = copyBitmap(orgBitmap, Bitmap.Config.ARGB_8888);

        // Blurring at a tenth of the size makes the fixed radius of 25, the most
        // ScriptIntrinsicBlur accepts, cover a larger share of the image than it would at full
        // size.
        scaleFactor = 0.1f; // 10% of original scale

        // Example: a 1080 by 1920 source scales to 108 by 192. A side of 4 pixels rounds to 0,
        // which createScaledBitmap rejects, so each side needs at least 5 pixels.
        int width = Math.round(bkgd.getWidth() * scaleFactor);
        int height = Math.round(bkgd.getHeight() * scaleFactor);

        Bitmap scaledInBitmap = Bitmap.createScaledBitmap(bkgd, width, height, false);
        Bitmap bitmap = Bitmap.createBitmap(scaledInBitmap);

        RenderScript rs = RenderScript.create(context);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, scaledInBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, bitmap);

        // Set the radius of the blur
        blurScript.setRadius(25.f);

        // Perform the Renderscript
        blurScript.setInput(allIn);
        // forEach blurs from the input allocation into allOut, and copyTo then moves the result
        // into bitmap.
        blurScript.forEach(allOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(bitmap);
        // All allocations, the script and the context are destroyed here, so no RenderScript
        // resources outlive the call.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();


        Drawable d;

        // White at alpha 38 of 255, about 15%, composited over the blurred pixels lightens the
        // result.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.argb(38, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        d = new BitmapDrawable(context.getResources(), bitmap);
        d.setColorFilter(colorFilter);
        return d;
    }
}
