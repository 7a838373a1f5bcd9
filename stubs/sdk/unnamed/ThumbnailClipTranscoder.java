// Stand-in for the cover (thumbnail) clip transcoder (MediaCodec + GL, which can't run off a device): copies the input video as the cover clip and reports through the same callback.
package unnamed;

import android.content.Context;

import java.io.File;

public class ThumbnailClipTranscoder {
    public static final int CALL_TRIM_PROGRESS = 0;
    public static final int CALL_DECODER_ERROR = 1;
    public static final int CALL_ENCODER_ERROR = 2;
    public static final int CALL_MUXER_ERROR = 3;
    public static final int CALL_TRIME_FIN = 4;
    public static final int CALL_NULL = 5;
    public static final int CALL_INIT_FINISHED = 6;
    public static final int CALL_TRANSCODE_FINISHED = 7;

    public interface SingleCallback {
        void onAnswer(int msg, int i0, int i1, Object obj);
    }

    private static ThumbnailClipTranscoder instance;
    private SingleCallback listener;

    public static ThumbnailClipTranscoder getInstance() {
        if (instance == null) instance = new ThumbnailClipTranscoder();
        return instance;
    }

    public void setEncodingListener(SingleCallback listener) {
        this.listener = listener;
    }

    public void transcode(Context context, ShortClipInfo info) {
        File out = new File(info.getOutputDir(), "cover_" + System.currentTimeMillis() + ".mp4");
        boolean done = ShortClipTranscoder.copy(new File(info.getInputPath()), out);
        if (done) info.addOutputPath(out.getAbsolutePath());
        listener.onAnswer(CALL_TRANSCODE_FINISHED, done ? 0 : 1, 0, done ? out.getAbsolutePath() : null);
    }

    public void cancel() {
    }
}
