/*
 * Collects image cache and bitmap size statistics on a dedicated background thread. Each dispatch
 * method posts a message to StatsHandler, and its handleMessage calls the matching perform method
 * on the stats looper, so callers never update the counters directly. createSnapshot copies the
 * counters, along with the memory cache's current and maximum size and the current time, into a
 * StatsSnapshot. shutdown quits the thread, and messages sent after that are not processed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Utils;

public class CacheStats {

    /**
     * Message codes for StatsHandler; processBitmap receives BITMAP_DECODE_FINISHED and
     * BITMAP_TRANSFORMED_FINISHED as the literals 2 and 3.
     */
    static final int CACHE_HIT = 0;
    static final int CACHE_MISS = 1;
    static final int BITMAP_DECODE_FINISHED = 2;
    static final int BITMAP_TRANSFORMED_FINISHED = 3;
    static final int DOWNLOAD_FINISHED = 4;

    public final MemoryCache memoryCache;
    public final Handler handler;
    public final HandlerThread statsThread;
    /**
     * Running totals and averages. Each average is the integer quotient total/count, recomputed
     * after every event: downloads of 100 and 51 bytes give a total of 151, a count of 2 and an
     * average of 75.
     */
    public long cacheHits;
    public long cacheMisses;
    public long totalDownloadBytes;
    public long totalOriginalBytes;
    public long totalProcessedBytes;
    public long averageDownloadSize;
    public long averageOriginalSize;
    public long averageProcessedSize;
    public int downloadCount;
    public int originalCount;
    public int processedCount;

    public CacheStats(MemoryCache memoryCache) {
        this.memoryCache = memoryCache;
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        this.statsThread = new HandlerThread("Picasso-Stats", 10);
        this.statsThread.start();
        Utils.flushStackLocalLeaks(this.statsThread.getLooper());
        this.handler = new StatsHandler(this.statsThread.getLooper(), this);
    }

    public void dispatchHit() {
        this.handler.sendEmptyMessage(CACHE_HIT);
    }

    public void dispatchMiss() {
        this.handler.sendEmptyMessage(CACHE_MISS);
    }

    /**
     * The size travels boxed as the message object because a long does not fit in the int arg1 or
     * arg2 fields.
     */
    public void dispatchDownloadFinished(long size) {
        this.handler.sendMessage(this.handler.obtainMessage(DOWNLOAD_FINISHED, Long.valueOf(size)));
    }

    public void dispatchBitmapDecoded(Bitmap bitmap) {
        processBitmap(bitmap, 2);
    }

    public void dispatchBitmapTransformed(Bitmap bitmap) {
        processBitmap(bitmap, 3);
    }

    public void shutdown() {
        this.statsThread.quit();
    }

    public void performCacheHit() {
        ++this.cacheHits;
    }

    public void performCacheMiss() {
        ++this.cacheMisses;
    }

    public void performDownloadFinished(Long size) {
        ++this.downloadCount;
        this.totalDownloadBytes += size.longValue();
        this.averageDownloadSize = (long)getAverage(this.downloadCount, this.totalDownloadBytes);
    }

    public void performBitmapDecoded(long size) {
        ++this.originalCount;
        this.totalOriginalBytes += size;
        this.averageOriginalSize = (long)getAverage(this.originalCount, this.totalOriginalBytes);
    }

    public void performBitmapTransformed(long size) {
        ++this.processedCount;
        this.totalProcessedBytes += size;
        this.averageProcessedSize = (long)getAverage(this.processedCount, this.totalProcessedBytes);
    }

    public StatsSnapshot createSnapshot() {
        return new StatsSnapshot(this.memoryCache.maxSize(), this.memoryCache.size(), this.cacheHits, this.cacheMisses, this.totalDownloadBytes, this.totalOriginalBytes, this.totalProcessedBytes, this.averageDownloadSize, this.averageOriginalSize, this.averageProcessedSize, this.downloadCount, this.originalCount, this.processedCount, System.currentTimeMillis());
    }

    /**
     * Measures the bitmap's byte count on the caller's thread and sends it in arg1 under the given
     * code, so only an int size reaches the stats thread, never the bitmap.
     */
    public final void processBitmap(Bitmap bitmap, int what) {
        int bitmapSize = Utils.getBitmapBytes(bitmap);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(what, bitmapSize, 0));
    }

    /**
     * Integer division truncates. A count of zero would throw ArithmeticException, but each caller
     * increments its count first, so count is at least 1 here.
     */
    public static long getAverage(int count, long totalSize) {
        return totalSize / (long)count;
    }

    static class StatsHandler extends Handler {
        public final CacheStats stats;

        public StatsHandler(Looper looper, CacheStats stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch(msg.what) {
            case CACHE_HIT:
                this.stats.performCacheHit();
                break;
            case CACHE_MISS:
                this.stats.performCacheMiss();
                break;
            case BITMAP_DECODE_FINISHED:
                // Bitmap sizes arrive as the int arg1 and are widened to long before they are
                // added to the long totals.
                this.stats.performBitmapDecoded((long)msg.arg1);
                break;
            case BITMAP_TRANSFORMED_FINISHED:
                this.stats.performBitmapTransformed((long)msg.arg1);
                break;
            case DOWNLOAD_FINISHED:
                this.stats.performDownloadFinished((Long)msg.obj);
                break;
            // An unknown code is not handled on the stats thread; it is wrapped in
            // UnhandledMessageRunnable and posted to Picasso's main handler.
            default:
                Picasso.HANDLER.post(new UnhandledMessageRunnable(this, msg));
            }

        }

    }
}
