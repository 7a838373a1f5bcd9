/*
 * Extracts video frames as bitmaps with MediaMetadataRetriever: single frames by second or
 * millisecond position, a scaled strip of evenly spaced frames, or a ThumbnailShootTask started on
 * a background thread. Static fields link that thread to destroy, which sets the cancelled flag
 * and interrupts it. Each extraction opens its own retriever, releases it in a finally block and
 * returns null on any failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.alvobex.shorclip.Adapter.SingleCallback;

import java.util.ArrayList;

public class VideoThumbnailHelper {

       public static final int VIDEO_FRAMES_WIDTH = MediaUtils.getDiplayWidth();
    public static final int VIDEO_MAX_TIME = 10;
    public static final int ANI_THUMB_FPS = 5;   // animation fps
    /**
     * Strip thumbnail size, converted from 80 by 50 dp to pixels when the class loads.
     */
    public static int THUMB_WIDTH = TimeFormatUtils.dpToPx(80);
    public static int THUMB_HEIGHT = TimeFormatUtils.dpToPx(50);
    public static VideoThumbnailHelper instance = null;
    /**
     * Static, so destroy can reach only the most recently started thread.
     */
    public static Thread thumbThread = null;
    public static boolean cancelled = false;

    public static boolean isCancelled() {
        return cancelled;
    }

    public static VideoThumbnailHelper getInstance() {
        if (instance == null)
            instance = new VideoThumbnailHelper();

        return instance;
    }

    public void destroy() {
        NetworkLog.d( "ShortClipThumbnail : destroy" );
        cancelled = true;
        if (thumbThread != null)
            thumbThread.interrupt();
    }

    public Bitmap getVideoThumb(Context c, Uri sourceUri, long pos) {
        NetworkLog.d( "getVideoThumb pos : " + pos );
        MediaMetadataRetriever m = null;
        try {
            m = new MediaMetadataRetriever();
            m.setDataSource( c, sourceUri );
            // seconds to microseconds
            long time = pos * 1000L * 1000L;

            NetworkLog.d( "getVideoThumb : time : " + time );

            // CLOSEST_SYNC returns the nearest sync frame, which may lie before or after the exact
            // time.
            return m.getFrameAtTime( time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
        } catch (Throwable ignored) {
        } finally {
            releaseRetriever( m );
        }

        return null;
    }

    public Bitmap getVideoThumbByMs(Context c, Uri sourceUri, long pos) {
        NetworkLog.d( "getVideoThumb pos : " + pos );
        MediaMetadataRetriever m = null;
        try {
            m = new MediaMetadataRetriever();
            m.setDataSource( c, sourceUri );
            // milliseconds to microseconds
            long time = pos * 1000L;

            NetworkLog.d( "getVideoThumb : time : " + time );

            return m.getFrameAtTime( time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
        } catch (Throwable ignored) {
        } finally {
            releaseRetriever( m );
        }

        return null;
    }

    public void shootVideoThumbInBackground(final Context c, Uri uri, final float frame_count, final long start_ms, final long end_ms, final SingleCallback callback) {
        // Reset first so that a flag left set by an earlier destroy does not carry over to the new
        // job.
        cancelled = false;
        thumbThread = new Thread( new ThumbnailShootTask( this, c, uri, end_ms, start_ms, frame_count, callback ) );
        thumbThread.start();
    }

    public ArrayList<Bitmap> getVideoThumb(Context c, Uri sourceUri, int total, long start_pos, long end_pos) {
        NetworkLog.d( "getVideoThumb pos : " + start_pos + " : " + end_pos );
        // Zero or negative counts return null without opening the video.
        if (total <= 0)
            return null;
        MediaMetadataRetriever m = null;
        try {
            ArrayList<Bitmap> retArray = new ArrayList<Bitmap>();
            m = new MediaMetadataRetriever();
            m.setDataSource( c, sourceUri );
            long start = start_pos * 1000L * 1000L;
            long len = (end_pos * 1000L * 1000L) - start;

            // The step places the first frame at the start and the last at the end. For total 5
            // from 0 to 10 s, len is 10,000,000 µs and the step is 2,500,000, giving frames at 0,
            // 2.5, 5, 7.5 and 10 s.
            long temtime = len / (total - 1);

            for (long i = 0; i < total; i++) {

                long time = (i * temtime) + start;

                NetworkLog.d( "getVideoThumb frame : " + i + " / " + total + " : time : " + time );
                Bitmap img = m.getFrameAtTime( time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
                // Frames that cannot be decoded are skipped, so the list can hold fewer than total
                // bitmaps.
                if (img != null) {
                    // Scaled to the fixed thumb size without filtering, regardless of the source
                    // aspect ratio.
                    Bitmap resize = Bitmap.createScaledBitmap( img, THUMB_WIDTH, THUMB_HEIGHT, false );
                    retArray.add( resize );
                }
            }
            return retArray;
        } catch (Throwable ignored) {
        } finally {
            releaseRetriever( m );
        }

        return null;
    }

    /**
     * Release errors are swallowed, so cleanup never replaces the calling method's result.
     */
    private static void releaseRetriever(MediaMetadataRetriever m) {
        if (m == null)
            return;
        try {
            m.release();
        } catch (Throwable ignored) {
        }
    }

}
