package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Recycles its bitmap once it has been shown and is no longer displayed or cached.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

    /**
     * The counts may go below zero; the recycle check treats any value of zero or less as unused.
     */
    public int cachedCount = 0;
    public int displayCount = 0;
    public boolean displayed;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     Notify the drawable that the displayed state has changed. Internally a
     count is kept so that the drawable knows when it is no longer being
     displayed.

     @param isDisplayed - Whether the drawable is being displayed or not
     */
    public void setIsDisplayed(boolean isDisplayed) {
        synchronized(this) {
            if (isDisplayed) {
                displayCount++;
                // displayed stays true after the first show. A drawable that was never displayed
                // is never recycled, even at zero counts.
                displayed = true;
            } else {
                displayCount--;
            }
        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    /**
     Notify the drawable that the cache state has changed. Internally a
     count is kept so that the drawable knows when it is no longer cached
     for reuse.

     @param isCached - Whether the drawable is being cached or not
     */
    public void setIsCached(boolean isCached) {
        synchronized(this) {
            if (isCached) {
                cachedCount++;
            } else {
                cachedCount--;
            }
        }
        // Check to see if recycle() can be called
        recycleIfUnused();
    }

    public final synchronized void recycleIfUnused() {
        // Example: displayed 1 and cached 1. Leaving the display gives 0 and 1, so the bitmap is
        // kept. Leaving the cache gives 0 and 0, so it is recycled.
        if (cachedCount <= 0 && displayCount <= 0 && displayed && isBitmapValid()) {
            getBitmap().recycle();
        }
    }

    public final synchronized boolean isBitmapValid() {
        Bitmap b = getBitmap();
        return b != null && !b.isRecycled();
    }
}
