// Stand-in for the cover (thumbnail) clip transcoder (MediaCodec + GL, which can't run off a device): the source video itself serves as the cover clip; reports through the same callback.
package unnamed;

import android.content.Context;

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
        info.addOutputPath(info.getInputPath());
        listener.onAnswer(CALL_TRANSCODE_FINISHED, 0, 0, info.getInputPath());
    }

    public void cancel() {
    }
}
