/*
 * Extracts frames from a video between startMs and endMs, one per intervalSec, on whatever thread
 * runs this task. Each frame is scaled and handed to the callback with code 200, and code 5
 * follows once the whole range is covered. The retriever is opened from context and uri, and the
 * cancel flag shared through VideoThumbnailHelper is checked before every frame. The retriever is
 * released on every path, including after an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.alvobex.shorclip.Adapter.SingleCallback;

/**
 * 영상 썸네일을 백그라운드에서 차례로 만든다.
 */
public class ThumbnailShootTask implements Runnable {
    public final VideoThumbnailHelper helper;
    public final Context context;
    public final Uri uri;
    public final long endMs;
    public final long startMs;
    public final float intervalSec;
    public final SingleCallback callback;

    public ThumbnailShootTask(VideoThumbnailHelper helper, Context context, Uri uri, long endMs, long startMs, float intervalSec, SingleCallback callback) {
        this.helper = helper;
        this.context = context;
        this.uri = uri;
        this.endMs = endMs;
        this.startMs = startMs;
        this.intervalSec = intervalSec;
        this.callback = callback;
    }

    /**
     * intervalSec 마다 한 장씩 썸네일을 만들어 200 으로 보내고, 끝나면 5 를 보낸다. 취소되면 멈춘다.
     */
    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Converts the interval to milliseconds with a floor of 1, so a zero or tiny interval
            // still advances. For example, 0.5 s gives 500, while 0.0004 s truncates to 0 and
            // becomes 1.
            long step = Math.max(1, (long) (intervalSec * 1000));
            for (long ms = startMs; ms < endMs && !VideoThumbnailHelper.isCancelled(); ms += step) {
                // getFrameAtTime takes microseconds, hence the multiply by 1000. CLOSEST_SYNC
                // returns a nearby sync frame, so short steps can yield repeated images.
                Bitmap frame = retriever.getFrameAtTime(ms * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null && callback != null) {
                    // Null frames are skipped without a message. Frames are stretched to the fixed
                    // thumbnail size without keeping the aspect ratio.
                    callback.onSingleCallback(200, Bitmap.createScaledBitmap(frame, VideoThumbnailHelper.THUMB_WIDTH, VideoThumbnailHelper.THUMB_HEIGHT, false));
                }
            }
            // Code 5 is sent only when the loop was not cancelled. An exception skips it and is
            // only logged.
            if (!VideoThumbnailHelper.isCancelled() && callback != null) {
                callback.onSingleCallback(5, null);
            }
        } catch (Exception e) {
            NetworkLog.e(e.toString());
        } finally {
            try {
                // release can itself throw, and that exception is swallowed here.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
