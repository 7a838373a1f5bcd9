/*
 * Wraps one Android MediaMetadataRetriever in a lazily created singleton. Callers set a source
 * with setVideoPath or setVideoUri, read fields through the getters, then call release. The
 * retriever is a static field, so all callers share whichever source was set last. The int getters
 * and getVideoInfo return -1 or null while the retriever is null, that is, before the first set or
 * after release.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoMetadataRetriever {

    private static VideoMetadataRetriever instance = null;

    private static MediaMetadataRetriever retriever = null;

    public static VideoMetadataRetriever getInstance() {
        if (instance == null) {
            instance = new VideoMetadataRetriever();
        }
        return instance;
    }

    /**
     * Creates the retriever on first use and reuses it afterwards. A RuntimeException from
     * setDataSource returns false but leaves the retriever in place.
     */
    public boolean setVideoPath(final String videoPath) {
        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }
        try {
            retriever.setDataSource(videoPath);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean setVideoUri(Context context, final Uri video) {
        String path = MediaUtils.getPath(context, video);
        return setVideoPath(path);
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
        }
        // Nulling the retriever lets the next setVideoPath create a fresh one and puts the getters
        // back on their fallback.
        retriever = null;
    }

    public boolean hasAudio() {
        String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        // Any non-null value counts as audio; the string's content is not checked.
        if(hasAudio!=null)
            return true;
        return false;
    }

    public int getVideoDuration() {
        if(retriever==null) return -1;
        // The duration comes back as milliseconds text, so "5230" gives 5230. Integer.parseInt
        // throws if the key is absent and the value is null.
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    public int getWidth() {
        if(retriever==null) return -1;
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public int getHeight() {
        if(retriever==null) return -1;
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    public int getRotation() {
        if(retriever==null) return -1;
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }

    public String getVideoInfo(int metaKey) {
        if(retriever==null) return null;
        return retriever.extractMetadata(metaKey);
    }

}
