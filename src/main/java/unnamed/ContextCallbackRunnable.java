/*
 * Runnable that delays an ImageLoadHelper.loadImage call. It keeps the context, key and callback,
 * so the call can be queued and run later with the same arguments.
 */
package unnamed;

import android.content.Context;

public final class ContextCallbackRunnable implements Runnable {

    public final Context context;
    public final String key;
    public final ImageLoadHelper.ImageLoadCallback imageLoadCallback;

    public ContextCallbackRunnable(Context context, String key, ImageLoadHelper.ImageLoadCallback imageLoadCallback) {
        this.context = context;
        this.key = key;
        this.imageLoadCallback = imageLoadCallback;
    }

    @Override
    public void run() {
        ImageLoadHelper.loadImage(context, key, imageLoadCallback);
    }
}
